/*
 * Signals completion only; no alarm or time is passed back.
 */
package listeners;

/**
 * Called by AlarmClockAppUtils.rescheduleAlarm once the alarm has been handed to AlarmManager.
 */
public interface AlarmUpdateListener {
    void onAlarmUpdated();
}

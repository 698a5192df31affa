/*
 * An id with no row reaches implementers as a null argument, not as an error.
 */
package listeners;

import world.clock.alarm.app.models.AlarmData;

/**
 * Told, on the main thread, the alarm the view model loaded by its id (null when there is none).
 */
public interface AlarmLoadedListener {
    void onAlarmLoaded(AlarmData alarmData);
}

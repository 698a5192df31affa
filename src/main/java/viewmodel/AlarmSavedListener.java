/*
 * Callback for the row id of a newly inserted alarm.
 */
package viewmodel;

/**
 * Told, on the main thread, the row id of an alarm DatabaseTask inserted.
 */
public interface AlarmSavedListener {
    void onAlarmSaved(long rowId);
}

/*
 * Callback fired once an alarm update has been saved.
 */
package viewmodel;

/**
 * Told, on the main thread, that DatabaseTask has saved an updated alarm.
 */
public interface AlarmStartListener {
    void onUpdateSaved();
}

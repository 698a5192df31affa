/*
 * Callback for the number of alarms a delete removed.
 */
package viewmodel;

/**
 * Told, on the main thread, how many rows DatabaseTask deleted.
 */
public interface DialogOptionListener {
    void onAlarmsDeleted(int count);
}

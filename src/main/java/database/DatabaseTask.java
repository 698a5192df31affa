/*
 * Runs on an executor because the DAO calls block; each branch keeps its result in a final local
 * and posts a lambda to a main-looper Handler, so listeners may touch views. type chooses both the
 * DAO call and the cast of callback, so a mismatched listener fails only on the main thread.
 */
package database;

import android.os.Handler;
import android.os.Looper;

import viewmodel.AlarmRepository;
import viewmodel.AlarmSavedListener;
import viewmodel.AlarmStartListener;
import viewmodel.DialogOptionListener;

import world.clock.alarm.app.models.AlarmData;

/**
 * One database write, run on the repository's executor; the result goes to callback on the main
 * thread. type 3 inserts (AlarmSavedListener gets the row id), 4 updates (AlarmStartListener),
 * 5 deletes (DialogOptionListener gets the number of rows deleted).
 */
public final class DatabaseTask implements Runnable {
    public final AlarmRepository repository;
    public final AlarmData alarmData;
    public final Object callback;
    public final int type;

    public DatabaseTask(AlarmRepository repository, AlarmData alarmData, Object callback, int type) {
        this.repository = repository;
        this.alarmData = alarmData;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public final void run() {
        // Bound to the main looper, so work posted from this executor thread runs on the UI
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        switch (this.type) {
            case 3:
                final long rowId = this.repository.dao.insert(this.alarmData);
                mainHandler.post(() -> ((AlarmSavedListener) this.callback).onAlarmSaved(rowId));
                return;
            case 4:
                this.repository.dao.update(this.alarmData);
                mainHandler.post(() -> ((AlarmStartListener) this.callback).onUpdateSaved());
                return;
            // Any type other than 3 or 4 deletes.
            default:
                final int count = this.repository.dao.delete(this.alarmData);
                mainHandler.post(() -> ((DialogOptionListener) this.callback).onAlarmsDeleted(count));
                return;
        }
    }
}

/*
 * Gives the screens a LiveData of all alarms and a repository whose single thread runs their
 * database work. It also loads one alarm by id, reading on that thread and replying on the main
 * thread.
 */
package viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;

import listeners.AlarmLoadedListener;

import world.clock.alarm.app.databases.AlarmDatabase;
import world.clock.alarm.app.models.AlarmData;

/**
 * The alarm list for the screens, and the repository their DatabaseTasks run on.
 */
public final class AlarmViewModel extends AndroidViewModel {
    public final AlarmRepository repository;
    public final LiveData<List<AlarmData>> allAlarms;

    public AlarmViewModel(Application application) {
        super(application);
        this.repository = new AlarmRepository(AlarmDatabase.getInstance(application).alarmDao());
        // Fetched once in the constructor, so every observer of this view model shares the same
        // LiveData.
        this.allAlarms = this.repository.dao.getAllAlarms();
    }

    /**
     * Reads the alarm off the main thread and hands it (or null) to the listener on the main thread.
     */
    public final void getAlarmById(final int alarmId, final AlarmLoadedListener listener) {
        ((ExecutorService) this.repository.target).execute(() -> {
            // Runs on the shared database thread, after any work handed in earlier, so a save
            // queued before this read is visible to it.
            final AlarmData alarmData = this.repository.dao.getSingleDataByIdSync(alarmId);
            // The listener always runs on the main thread, even when the alarm is missing and
            // alarmData is null.
            new Handler(Looper.getMainLooper()).post(() -> listener.onAlarmLoaded(alarmData));
        });
    }
}

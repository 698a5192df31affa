/*
 * A Robolectric test that stores alarms in the alarm_data table through the app's AlarmViewModel,
 * its repository and DatabaseTask jobs run on the repository's executor, then reads them back
 * three ways: by id, through the allAlarms LiveData and with a raw SQL query. A task given 3 with
 * an AlarmSavedListener inserts and reports the new id, 4 with an AlarmStartListener updates, and
 * 5 with a DialogOptionListener deletes and reports a count. Because the work runs off the main
 * thread and LiveData and callbacks are delivered through the main looper, every check goes
 * through waitFor, which sleeps and idles the looper in turns.
 */
package world.clock.alarm.app.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.database.Cursor;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import database.DatabaseTask;
import viewmodel.AlarmRepository;
import viewmodel.AlarmSavedListener;
import viewmodel.AlarmStartListener;
import viewmodel.AlarmViewModel;
import viewmodel.AlarmViewModelFactory;
import viewmodel.DialogOptionListener;
import world.clock.alarm.app.models.AlarmData;

/** Alarms go into alarm_data and come back through the app's view model and tasks. */
@RunWith(RobolectricTestRunner.class)
public class AlarmStorageTest {

    @Test
    public void insertReadUpdateDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance build a database for this test's application
        // instead of reusing one from another test.
        AlarmDatabase.instance = null;
        AlarmViewModel viewModel = new AlarmViewModelFactory(app).create(AlarmViewModel.class);
        AlarmRepository repository = viewModel.repository;
        // The repository's target is the executor the tasks are handed to.
        ExecutorService executor = (ExecutorService) repository.target;
        // Single-slot arrays let the callbacks write results, since lambdas can only capture
        // effectively final locals.
        long[] ids = new long[2];
        executor.execute(new DatabaseTask(repository, alarm("First"), (AlarmSavedListener) id -> ids[0] = id, 3));
        executor.execute(new DatabaseTask(repository, alarm("Second"), (AlarmSavedListener) id -> ids[1] = id, 3));
        waitFor(() -> ids[0] > 0 && ids[1] > 0);

        AlarmData[] loaded = new AlarmData[1];
        viewModel.getAlarmById((int) ids[0], alarm -> loaded[0] = alarm);
        waitFor(() -> loaded[0] != null);
        assertEquals("First", loaded[0].alarmTitle);
        // alarm() never sets a sound, so it is stored and read back as null.
        assertNull(loaded[0].alarmSoundUri);
        assertEquals(7_000L, loaded[0].actualAlarmTimeMillis);

        Object[] seen = new Object[1];
        // observeForever needs no lifecycle owner; each new list reaches the observer through the
        // main looper, which waitFor idles.
        viewModel.allAlarms.observeForever(list -> seen[0] = list);
        waitFor(() -> seen[0] != null && ((List<?>) seen[0]).size() == 2);

        loaded[0].alarmTitle = "First, later";
        loaded[0].isAlarmInActive = 0;
        boolean[] updated = new boolean[1];
        executor.execute(new DatabaseTask(repository, loaded[0], (AlarmStartListener) () -> updated[0] = true, 4));
        // Deleting needs only the id, so a fresh AlarmData carrying just alarmId is enough.
        AlarmData second = new AlarmData();
        second.alarmId = (int) ids[1];
        // Starts at -1 so that a reported count of 0 would still fail the wait.
        int[] deleted = {-1};
        executor.execute(new DatabaseTask(repository, second, (DialogOptionListener) count -> deleted[0] = count, 5));
        waitFor(() -> updated[0] && deleted[0] == 1);
        waitFor(() -> ((List<?>) seen[0]).size() == 1);
        assertEquals("First, later", ((AlarmData) ((List<?>) seen[0]).get(0)).alarmTitle);

        // Reads the table directly to prove that the update and the delete reached the database,
        // not only the LiveData.
        try (Cursor cursor = AlarmDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT alarmId, alarmTitle, isAlarmInActive FROM alarm_data")) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(ids[0], cursor.getLong(0));
            assertEquals("First, later", cursor.getString(1));
            assertEquals(0, cursor.getInt(2));
        }
        assertNotNull(AlarmDatabase.instance);
        // getInstance returns the same object on each call once built.
        assertSame(AlarmDatabase.getInstance(app), AlarmDatabase.getInstance(app));
    }

    private static AlarmData alarm(String title) {
        AlarmData alarm = new AlarmData();
        alarm.alarmTitle = title;
        alarm.repeatDaysSelectedList = "[]";
        alarm.actualAlarmTimeMillis = 7_000L;
        alarm.isAlarmInActive = 1;
        return alarm;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, and each round idles the main looper so
        // posted callbacks and LiveData updates are delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more after the loop, so a last-round success still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}

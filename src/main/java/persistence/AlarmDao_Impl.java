/*
 * Each write runs in its own transaction: begin, mark success, and endTransaction in finally, so a
 * thrown error rolls the write back. Reads map rows through readAlarm, which finds every column by
 * name. getAllAlarms hands back LiveData whose query reruns whenever alarm_data changes while it
 * is observed. The four fields are assigned from outside, and any call before that throws
 * NullPointerException.
 */
package persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import adapters.InsertionAdapter;

import dao.AlarmDao;
import dao.AlarmDeleteOrUpdateAdapter;

import world.clock.alarm.app.models.AlarmData;

/**
 * AlarmDao on the Room database; AlarmDatabase_Impl sets the database and the adapters before
 * handing it out.
 */
public final class AlarmDao_Impl implements AlarmDao {
    /**
     * None of these is assigned in this class; all must be set before the first call.
     */
    public RoomDatabase database;
    public InsertionAdapter insertionAdapter;
    public AlarmDeleteOrUpdateAdapter deletionAdapter;
    public AlarmDeleteOrUpdateAdapter updateAdapter;

    @Override
    public long insert(final AlarmData alarmData) {
        // Throws when called inside a suspending (coroutine) transaction, where this blocking
        // transaction is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new rowid, which for the AUTOINCREMENT alarmId key is the new alarm's
            // id.
            long _result = insertionAdapter.insertAndReturnId(alarmData);
            // Without this mark endTransaction rolls back, which is what happens when the insert
            // throws.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final AlarmData alarmData) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Rewrites the row matched by alarmId; zero matches is not an error.
            updateAdapter.handle(alarmData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int delete(final AlarmData alarmData) {
        database.assertNotSuspendingTransaction();
        int _total = 0;
        database.beginTransaction();
        try {
            // handle returns the number of rows deleted: 1 when the id exists, otherwise 0.
            _total += deletionAdapter.handle(alarmData);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public AlarmData getSingleDataByIdSync(final int alarmId) {
        // Taken from Room's statement pool and returned to it by release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alarm_data WHERE alarmId = ?", 1);
        _statement.bindLong(1, alarmId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Only the first row is read; alarmId is the primary key, so at most one matches.
            return _cursor.moveToFirst() ? readAlarm(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<AlarmData>> getAllAlarms() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alarm_data", 0);
        // false runs the query outside a transaction; the LiveData reruns call off the main thread
        // whenever alarm_data is invalidated while it has active observers.
        return database.getInvalidationTracker().createLiveData(new String[] {"alarm_data"}, false,
                new Callable<List<AlarmData>>() {
                    @Override
                    public List<AlarmData> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Sized from the cursor count, so an empty table gives an empty list,
                            // never null.
                            final List<AlarmData> _result = new ArrayList<AlarmData>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                _result.add(readAlarm(_cursor));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The statement is shared by every run of this callable, so it goes back to
                    // the pool only when the callable is garbage-collected.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }

    /**
     * The alarm at the cursor's current row; a NULL text column gives a null field.
     */
    private static AlarmData readAlarm(Cursor _cursor) {
        final AlarmData _item = new AlarmData();
        // Columns are found by name, so their order in the table does not matter; a missing column
        // throws IllegalArgumentException.
        _item.alarmId = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId"));
        _item.alarmTitle = readText(_cursor, "alarmTitle");
        _item.repeatDaysSelectedList = readText(_cursor, "repeatDaysSelectedList");
        _item.alarmSoundTitle = readText(_cursor, "alarmSoundTitle");
        _item.alarmSoundUri = readText(_cursor, "alarmSoundUri");
        _item.actualAlarmTimeMillis = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "actualAlarmTimeMillis"));
        _item.createdAtAlarmTimeMillis = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtAlarmTimeMillis"));
        _item.repeat = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "repeat"));
        _item.alarmBgIndex = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "alarmBgIndex"));
        // Flags are stored and read as ints, not booleans.
        _item.isAlarmVibrate = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmVibrate"));
        _item.isAlarmSnoozeEnable = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmSnoozeEnable"));
        _item.isAlarmSoundEnable = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmSoundEnable"));
        _item.isAlarmInActive = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmInActive"));
        _item.alarmSnoozeIntervalNoOfMinute = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSnoozeIntervalNoOfMinute"));
        _item.alarmRepeatSnoozeNoOfTimes = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRepeatSnoozeNoOfTimes"));
        return _item;
    }

    private static String readText(Cursor _cursor, String column) {
        final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
        // NULL is checked first because what getString does on a NULL value depends on the cursor
        // implementation.
        return _cursor.isNull(_index) ? null : _cursor.getString(_index);
    }
}

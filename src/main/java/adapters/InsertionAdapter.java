/*
 * Room insert adapter for the alarm_data table: Room compiles the statement from createQuery and
 * calls bind for each AlarmData before executing it. The binding lives in the static bindColumns
 * so the update path can reuse it, and the column list in the SQL must stay in the same order as
 * the indexes bound there.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import world.clock.alarm.app.models.AlarmData;

/**
 * Inserts one AlarmData row; alarmId 0 lets SQLite pick the next id.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<AlarmData> {

    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // A nonzero alarmId is inserted as given; if a row with that id already exists, OR ABORT
        // fails the insert with a constraint error and undoes only this statement.
        return "INSERT OR ABORT INTO `alarm_data` (`alarmId`,`alarmTitle`,`repeatDaysSelectedList`,`alarmSoundTitle`,"
                + "`alarmSoundUri`,`actualAlarmTimeMillis`,`createdAtAlarmTimeMillis`,`repeat`,`alarmBgIndex`,"
                + "`isAlarmVibrate`,`isAlarmSnoozeEnable`,`isAlarmSoundEnable`,`isAlarmInActive`,"
                + "`alarmSnoozeIntervalNoOfMinute`,`alarmRepeatSnoozeNoOfTimes`) "
                + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AlarmData value) {
        bindColumns(stmt, value);
    }

    /**
     * Binds the 15 columns in table order to the arguments 1 to 15; the update statement uses the
     * same order.
     */
    public static void bindColumns(SupportSQLiteStatement stmt, AlarmData value) {
        // Bound as a plain long, so 0 reaches the SQL, where nullif turns it into NULL.
        stmt.bindLong(1, value.alarmId);
        bindText(stmt, 2, value.alarmTitle);
        bindText(stmt, 3, value.repeatDaysSelectedList);
        bindText(stmt, 4, value.alarmSoundTitle);
        bindText(stmt, 5, value.alarmSoundUri);
        stmt.bindLong(6, value.actualAlarmTimeMillis);
        stmt.bindLong(7, value.createdAtAlarmTimeMillis);
        stmt.bindLong(8, value.repeat);
        stmt.bindLong(9, value.alarmBgIndex);
        stmt.bindLong(10, value.isAlarmVibrate);
        stmt.bindLong(11, value.isAlarmSnoozeEnable);
        stmt.bindLong(12, value.isAlarmSoundEnable);
        stmt.bindLong(13, value.isAlarmInActive);
        stmt.bindLong(14, value.alarmSnoozeIntervalNoOfMinute);
        stmt.bindLong(15, value.alarmRepeatSnoozeNoOfTimes);
    }

    /**
     * Null strings are bound with bindNull and never passed to bindString; non-null text is bound
     * unchanged.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}

/*
 * Room compiles createQuery once and calls bind per entity, so type selects both the SQL and the
 * bindings, and the two must keep the same placeholder numbering.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import adapters.InsertionAdapter;

import world.clock.alarm.app.models.AlarmData;

/**
 * Deletes (type 0) or updates (type 1) the alarm_data row with the alarm's id.
 */
public final class AlarmDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<AlarmData> {
    public final int type;

    public AlarmDeleteOrUpdateAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public String createQuery() {
        if (type == 0) {
            return "DELETE FROM `alarm_data` WHERE `alarmId` = ?";
        }
        // OR ABORT makes a constraint violation fail just this statement; the sixteenth
        // placeholder is the WHERE key, after the fifteen SET values.
        return "UPDATE OR ABORT `alarm_data` SET `alarmId` = ?,`alarmTitle` = ?,`repeatDaysSelectedList` = ?,"
                + "`alarmSoundTitle` = ?,`alarmSoundUri` = ?,`actualAlarmTimeMillis` = ?,`createdAtAlarmTimeMillis` = ?,"
                + "`repeat` = ?,`alarmBgIndex` = ?,`isAlarmVibrate` = ?,`isAlarmSnoozeEnable` = ?,"
                + "`isAlarmSoundEnable` = ?,`isAlarmInActive` = ?,`alarmSnoozeIntervalNoOfMinute` = ?,"
                + "`alarmRepeatSnoozeNoOfTimes` = ? WHERE `alarmId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AlarmData value) {
        if (type == 0) {
            stmt.bindLong(1, value.alarmId);
            return;
        }
        // Positions 1 to 15 are expected in the SET column order; position 16 takes the alarm's id
        // again so it selects the row being rewritten.
        InsertionAdapter.bindColumns(stmt, value);
        stmt.bindLong(16, value.alarmId);
    }
}

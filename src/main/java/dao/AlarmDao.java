/*
 * Room generates the SQL from these annotations; writes match rows by the primary key alarmId, and
 * getAllAlarms returns LiveData that Room re-queries when alarm_data changes.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import world.clock.alarm.app.models.AlarmData;

/**
 * The queries on the alarm_data table.
 */
@Dao
public interface AlarmDao {
    /** Returns the row id of the new alarm. */
    @Insert
    long insert(AlarmData alarmData);

    /**
     * Rewrites the row whose alarmId equals the given alarm's; no row changes when none matches.
     */
    @Update
    void update(AlarmData alarmData);

    /** Returns the number of rows deleted. */
    @Delete
    int delete(AlarmData alarmData);

    /** Blocking; null when no row has this id. */
    @Query("SELECT * FROM alarm_data WHERE alarmId = :alarmId")
    AlarmData getSingleDataByIdSync(int alarmId);

    @Query("SELECT * FROM alarm_data")
    LiveData<List<AlarmData>> getAllAlarms();
}

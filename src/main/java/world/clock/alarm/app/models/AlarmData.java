/*
 * Room entity for one alarm, stored as a row of the alarm_data table; being Serializable, a whole
 * instance can travel as an Intent extra.
 */
package world.clock.alarm.app.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "alarm_data")
public class AlarmData implements Serializable
{

    /**
     * With autoGenerate, Room treats 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int alarmId;
    public String alarmTitle;
    public String repeatDaysSelectedList;
    public String alarmSoundTitle;
    public String alarmSoundUri;
    public long actualAlarmTimeMillis;
    public long createdAtAlarmTimeMillis;
    public int repeat;
    public int alarmBgIndex;
    public int isAlarmVibrate;
    public int isAlarmSnoozeEnable;
    public int isAlarmSoundEnable;
    public int isAlarmInActive;
    public int alarmSnoozeIntervalNoOfMinute;
    public int alarmRepeatSnoozeNoOfTimes;
}

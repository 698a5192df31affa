/*
 * Keeps one shared Room database holding AlarmData rows and hands out its alarm DAO, building the
 * database on first request so every caller gets the same instance.
 */
package world.clock.alarm.app.databases;

import android.content.Context;

import androidx.room.RoomDatabase;

import androidx.room.Database;
import androidx.room.Room;

import dao.AlarmDao;

import world.clock.alarm.app.models.AlarmData;

@Database(entities = {AlarmData.class}, version = 1)
public abstract class AlarmDatabase extends RoomDatabase {

    public abstract AlarmDao alarmDao();


    public static volatile AlarmDatabase instance;

    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock stops two racing threads from each building a database. The
    // application context is used, so the instance keeps the long-lived context rather than the
    // caller's.
    public static AlarmDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                            AlarmDatabase.class, "world_clock_alarm_database");
                    // A schema change drops and recreates the tables instead of migrating them.
                    builder.fallbackToDestructiveMigration();
                    instance = (AlarmDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}

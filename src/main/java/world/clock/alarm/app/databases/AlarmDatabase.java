package world.clock.alarm.app.databases;

import android.content.Context;

import androidx.room.RoomDatabase;

import builders.DatabaseBuilders;

import dao.AlarmDao;

public abstract class AlarmDatabase extends RoomDatabase {

    public abstract AlarmDao alarmDao();


    public static volatile AlarmDatabase instance;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock. The application
     * context is used so the single instance never holds on to a caller's activity.
     */
    public static AlarmDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder builder = DatabaseBuilders.databaseBuilder(context.getApplicationContext(),
                            AlarmDatabase.class, "world_clock_alarm_database");
                    // Builder options are set directly on the fields before building the single instance.
                    builder.m_3 = false;
                    builder.n = true;
                    instance = (AlarmDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}

/*
 * RoomOpenHelper drives these hooks: createAllTables for a new file, dropAllTables on a
 * destructive migration, onValidateSchema after create or migrate to compare the live table with
 * the expected one, and onOpen on every open. The delegate reaches AlarmDatabase_Impl through its
 * static helpers to hand over the opened database and run the registered callbacks. The version
 * passed to the constructor is the one RoomOpenHelper compares with the file's stored version.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import world.clock.alarm.app.databases.AlarmDatabase_Impl;

/**
 * Creates, drops, opens and checks the alarm_data schema of AlarmDatabase_Impl.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    public final AlarmDatabase_Impl database;

    public SchemaDelegate(AlarmDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Must agree with onValidateSchema column for column: names, types, NOT NULL flags and
        // alarmId as the only primary key, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_data` (`alarmId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`alarmTitle` TEXT, `repeatDaysSelectedList` TEXT, `alarmSoundTitle` TEXT, `alarmSoundUri` TEXT, "
                + "`actualAlarmTimeMillis` INTEGER NOT NULL, `createdAtAlarmTimeMillis` INTEGER NOT NULL, "
                + "`repeat` INTEGER NOT NULL, `alarmBgIndex` INTEGER NOT NULL, `isAlarmVibrate` INTEGER NOT NULL, "
                + "`isAlarmSnoozeEnable` INTEGER NOT NULL, `isAlarmSoundEnable` INTEGER NOT NULL, "
                + "`isAlarmInActive` INTEGER NOT NULL, `alarmSnoozeIntervalNoOfMinute` INTEGER NOT NULL, "
                + "`alarmRepeatSnoozeNoOfTimes` INTEGER NOT NULL)");
        // Room's bookkeeping table; RoomOpenHelper compares the hash stored here on later opens to
        // detect a schema that changed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a88198ddb3633595aedad5807b484ab')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; Room then rebuilds it through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `alarm_data`");
        // A null list means no callbacks were registered, hence the check.
        List<RoomDatabase.Callback> callbacks = AlarmDatabase_Impl.callbacksOnDrop(database);
        if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                callbacks.get(_i).onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> callbacks = AlarmDatabase_Impl.callbacksOnCreate(database);
        if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                callbacks.get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is handed over first, so the invalidation tracker and the open
        // callbacks that follow can use it.
        AlarmDatabase_Impl.setDatabase(database, _db);
        AlarmDatabase_Impl.initInvalidationTracker(database, _db);
        List<RoomDatabase.Callback> callbacks = AlarmDatabase_Impl.callbacksOnOpen(database);
        if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                callbacks.get(_i).onOpen(_db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * Nothing runs after migration; validation happens in onValidateSchema.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 15, one slot per column.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(15);
        // true means NOT NULL and 1 is the column's position in the primary key; the other columns
        // pass 0, marking them outside the key.
        _columns.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String name : new String[] {"alarmTitle", "repeatDaysSelectedList", "alarmSoundTitle", "alarmSoundUri"}) {
            // The text columns allow NULL, which readText in the DAO maps to a null field.
            _columns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String name : new String[] {"actualAlarmTimeMillis", "createdAtAlarmTimeMillis", "repeat", "alarmBgIndex",
                "isAlarmVibrate", "isAlarmSnoozeEnable", "isAlarmSoundEnable", "isAlarmInActive",
                "alarmSnoozeIntervalNoOfMinute", "alarmRepeatSnoozeNoOfTimes"}) {
            // The numeric columns are NOT NULL, matching the DAO reads that take them as plain
            // ints and longs.
            _columns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _info = new TableInfo("alarm_data", _columns, new HashSet<TableInfo.ForeignKey>(0),
                new HashSet<TableInfo.Index>(0));
        // Reads the table as SQLite reports it; equals compares names, types, nullability and key
        // positions.
        final TableInfo _existing = TableInfo.read(_db, "alarm_data");
        // On a mismatch the message lists the expected and the found table, and Room refuses to
        // open the database.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, "alarm_data(world.clock.alarm.app.models.AlarmData).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

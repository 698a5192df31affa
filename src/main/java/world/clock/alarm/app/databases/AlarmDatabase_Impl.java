/*
 * Implements the alarm database on Room. It opens the SQLite file through a version-1 schema
 * delegate, tracks changes to the alarm_data table, empties that table on request, and lazily
 * builds one alarm DAO wired with insertion, deletion and update adapters. Static helpers let
 * outside code reach the inherited callback list, set the inherited database field and start
 * invalidation tracking. All three callback accessors return the same list.
 */
package world.clock.alarm.app.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import adapters.InsertionAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.AlarmDao_Impl;

import schema.SchemaDelegate;

import dao.AlarmDao;
import dao.AlarmDeleteOrUpdateAdapter;

public final class AlarmDatabase_Impl extends AlarmDatabase {
    public volatile AlarmDao_Impl alarmDaoImpl;

    // Static access to the inherited callback list and database field.
    public static List callbacksOnDrop(AlarmDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksOnCreate(AlarmDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AlarmDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List callbacksOnOpen(AlarmDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AlarmDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new SchemaDelegate(this, 1),
                "1a88198ddb3633595aedad5807b484ab", "c1bbffde90c357d953803f762ec622a2");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelperCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * Both maps are empty because there are no shadow tables or views, so the tracker watches only
     * alarm_data.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarm_data");
    }

    /**
     * Must not run on the main thread. The delete commits inside a transaction. The finally block
     * ends the transaction even if the delete throws, then forces a full WAL checkpoint. VACUUM
     * runs only when no outer transaction is still open, because SQLite rejects VACUUM inside a
     * transaction.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `alarm_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Declares that AlarmDao needs no type converters.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AlarmDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Lazy creation with double-checked locking. The volatile field lets later calls return
     * without locking. The DAO is fully wired before it is assigned to the field, so no thread
     * sees a DAO with null adapters.
     */
    @Override
    public final AlarmDao alarmDao() {
        if (alarmDaoImpl != null) {
            return alarmDaoImpl;
        } else {
            synchronized(this) {
                if(alarmDaoImpl == null) {
                    final AlarmDao_Impl daoImpl = new AlarmDao_Impl();
                    daoImpl.database = this;
                    daoImpl.insertionAdapter = new InsertionAdapter(this);
                    // Both adapters share one class; the trailing argument separates the deletion
                    // adapter (0) from the update adapter (1).
                    daoImpl.deletionAdapter = new AlarmDeleteOrUpdateAdapter(this, 0);
                    daoImpl.updateAdapter = new AlarmDeleteOrUpdateAdapter(this, 1);
                    alarmDaoImpl = daoImpl;
                }
                return alarmDaoImpl;
            }
        }
    }
}

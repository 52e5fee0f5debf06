/*
 * Implements StatisticsDataBase at schema version 1. Its open helper creates the LocalCache table
 * and Room's master table, checks an existing file's LocalCache layout against the expected one,
 * and on open wires up the connection, invalidation tracking and any registered callbacks.
 * clearAllTables empties LocalCache in a transaction and then compacts the file. getLocalCacheDao
 * hands out one shared DAO built on first use. The identity hash written at creation is the same
 * string passed to RoomOpenHelper, which compares the two when an existing file is opened.
 */
package com.torrono.sdk.report;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDataBase_Impl extends StatisticsDataBase {
  // Volatile so that the double-checked locking in getLocalCacheDao publishes a fully built DAO to
  // other threads.
  private volatile LocalCacheDao _localCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version to 1. The two strings passed after the delegate are the
    // identity hashes that RoomOpenHelper checks the stored file against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // time_index is the sole primary key, so each time_index value holds at most one row;
        // data_json may be null, while is_error_db may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalCache` (`time_index` INTEGER NOT NULL, `data_json` TEXT, `is_error_db` INTEGER NOT NULL, PRIMARY KEY(`time_index`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id means the master table always keeps a single hash
        // row, even when creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f70f4f84cb21618108135a0a78098aad')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: the cache data is dropped, and then each registered
        // callback is told about it.
        _db.execSQL("DROP TABLE IF EXISTS `LocalCache`");
        // The callback list is checked for null before it is walked, here and in onCreate and
        // onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is assigned before internalInitInvalidationTracker and before the callbacks run, so
        // both work against the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step is applied to the file.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected LocalCache shape (three columns, no foreign keys, no indices) and
        // compares it with what TableInfo.read finds in the file. Primary-key position 1 marks
        // time_index as the only key column, and 0 marks the others as non-key.
        final HashMap<String, TableInfo.Column> _columnsLocalCache = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalCache.put("time_index", new TableInfo.Column("time_index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCache.put("data_json", new TableInfo.Column("data_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCache.put("is_error_db", new TableInfo.Column("is_error_db", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalCache = new TableInfo("LocalCache", _columnsLocalCache, _foreignKeysLocalCache, _indicesLocalCache);
        final TableInfo _existingLocalCache = TableInfo.read(_db, "LocalCache");
        // On a mismatch the result carries both the expected and the found layouts, and
        // RoomOpenHelper refuses to open a table of the wrong shape.
        if (! _infoLocalCache.equals(_existingLocalCache)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalCache(com.torrono.sdk.report.LocalCache).\n"
                  + " Expected:\n" + _infoLocalCache + "\n"
                  + " Found:\n" + _existingLocalCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f70f4f84cb21618108135a0a78098aad", "c68f21a3ffa5fd876edbfb8c29896d9d");
    // The helper is configured with the builder's context and database name, so it opens the file
    // named in StatisticsDataBase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the DELETE, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalCache`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that a failed DELETE still ends the transaction; it then
      // rolls back, because setTransactionSuccessful was skipped.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file first. VACUUM runs only when
      // no transaction is open, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so LocalCache is the only table observed for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalCache");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalCacheDao.class, LocalCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so this list and the spec set above are both empty.
    return Arrays.asList();
  }

  @Override
  public LocalCacheDao getLocalCacheDao() {
    // Double-checked locking: the unsynchronized read serves every call after the first. The
    // second check inside the lock stops two threads that both saw null from building two DAOs.
    if (_localCacheDao != null) {
      return _localCacheDao;
    } else {
      synchronized(this) {
        if(_localCacheDao == null) {
          _localCacheDao = new LocalCacheDao_Impl(this);
        }
        return _localCacheDao;
      }
    }
  }
}

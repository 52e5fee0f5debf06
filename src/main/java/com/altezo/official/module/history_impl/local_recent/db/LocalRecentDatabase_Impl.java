/*
 * Builds and opens the SQLite database behind the local recent list through Room's open helper. On
 * first creation it makes local_recent_table and Room's master row, and on later opens it checks
 * the live table against the expected columns. Once open, it stores the connection and starts the
 * invalidation tracker on that one table, so observers of the table hear of each write. The DAO is
 * made lazily and shared by all callers, and clearAllTables empties the table, then checkpoints
 * and vacuums the file.
 */
package com.altezo.official.module.history_impl.local_recent.db;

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

/**
 * Written by hand the way room-compiler 2.6 generates it (no annotation processor in this build):
 * schema version 2, one table, local_recent_table, keyed by video_id.
 */
public final class LocalRecentDatabase_Impl extends LocalRecentDatabase {
  /**
   * Volatile so that the unlocked read in getRecentDao sees a DAO that another thread has fully
   * built and stored under the lock.
   */
  private volatile LocalRecentDao _recentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback;
    // The 2 is the schema version that Room compares with the one stored in the file to decide
    // whether migrations run. The first hash string passed below must match the one written into
    // room_master_table in createAllTables, because Room checks the stored hash on open and fails
    // when they differ.
    _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL and video_id is the primary key, so the table holds at most one
        // row per video.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_recent_table` (`video_id` TEXT NOT NULL, `title` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `duration` TEXT NOT NULL, `played_at` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps a single row with the fixed id 42, and INSERT OR REPLACE overwrites it when
        // tables are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1e7a0d3b2f4e6a8c9d0b1a2e3f4c5d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs only when Room falls back to a destructive migration, and the registered callbacks
        // are told after the drop.
        db.execSQL("DROP TABLE IF EXISTS `local_recent_table`");
        // mCallbacks is null when the builder registered none, and the same guard appears in
        // onCreate and onOpen.
        if (LocalRecentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalRecentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (LocalRecentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalRecentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the tracker starts and before any callback runs, so both
        // can use it.
        LocalRecentDatabase_Impl.this.mDatabase = db;
        // Starts tracking the tables named in createInvalidationTracker on this connection.
        LocalRecentDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (LocalRecentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalRecentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LocalRecentDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's usual step before migrating, and this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, type, NOT NULL, primary-key position (1 here, 0 for the other
        // columns), no default, and a flag saying the column comes from the entity.
        _columns.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1, null, 1));
        _columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columns.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, 1));
        _columns.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columns.put("played_at", new TableInfo.Column("played_at", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so the comparison rests on the columns above.
        final TableInfo _info = new TableInfo("local_recent_table", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "local_recent_table");
        // An invalid result makes Room fail the open with this message, which lists the expected
        // schema and the one it found.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "local_recent_table(LocalRecentEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "5c1e7a0d3b2f4e6a8c9d0b1a2e3f4c5d", "7a6b5c4d3e2f1a0b9c8d7e6f5a4b3c2d");
    // The file name comes from the Room configuration, and a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name)
        .callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only local_recent_table is observed, and the maps are empty because there are no FTS tables
    // or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_recent_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs in one transaction, so observers hear of a single change.
      _db.execSQL("DELETE FROM `local_recent_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends and writes the WAL back into the main file before VACUUM.
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter classes come from its own implementation.
    _typeConvertersMap.put(LocalRecentDao.class, LocalRecentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so the list is empty and matches the empty spec set above.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public LocalRecentDao getRecentDao() {
    // The first check takes no lock, so once the DAO exists, calls return without synchronizing.
    if (_recentDao != null) {
      return _recentDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so when two threads race past the first check only one DAO
        // is built.
        if(_recentDao == null) {
          _recentDao = new LocalRecentDao_Impl(this);
        }
        return _recentDao;
      }
    }
  }
}

/*
 * Implements a Room database that holds one table, `floating_ball_tab`. `createOpenHelper` wires a
 * `RoomOpenHelper` delegate that creates, drops and validates that table and passes each lifecycle
 * event on to `mCallbacks`. The configured open-helper factory then builds the actual SQLite
 * helper around that delegate. `clearAllTables` empties the table inside a transaction, then
 * checkpoints the write-ahead log and vacuums. The invalidation tracker watches only this table.
 * `getDao` hands out one lazily built DAO per database instance.
 */
package com.altezo.official.modulle.floating_ball_interface.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloatingBallDatabase_Impl extends FloatingBallDatabase {
  // Volatile so that a DAO assigned inside the lock in `getDao` is seen by threads that read the
  // field without locking.
  private volatile FloatingBallDao dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first hash passed below must equal the one written to
    // room_master_table in createAllTables. Room compares them on open, so any schema change needs both updated
    // together.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column here must also appear in the expected TableInfo built in onValidateSchema(), with the same
        // type and NOT NULL flag, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `floating_ball_tab` (`id` INTEGER NOT NULL, `jump_type` TEXT NOT NULL, `jump_url` TEXT NOT NULL, `jump_pkg` TEXT NOT NULL, `can_close` INTEGER NOT NULL, `permanent` INTEGER NOT NULL, `close_time` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `image` TEXT NOT NULL, `place` INTEGER NOT NULL, `subscript` TEXT NOT NULL, `title` TEXT NOT NULL, `tab_name` TEXT NOT NULL, `install_after_effect` INTEGER NOT NULL, `delay_display` INTEGER NOT NULL, `slide_close` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `room_master_table` keeps a single row keyed by id 42. `INSERT OR REPLACE` overwrites
        // that row rather than adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea9e5febe7db5426d5c044bb3d7f7841')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only this table; room_master_table is left in place. Each mCallbacks entry is then
        // called with db.
        db.execSQL("DROP TABLE IF EXISTS `floating_ball_tab`");
        // `mCallbacks` may be null, so each loop is guarded. The size is read once, before
        // iterating.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Passes the newly created `db` to each callback, in list order.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before internalInitInvalidationTracker(db) and the mCallbacks callbacks run, so it already holds this db when
        // they run.
        FloatingBallDatabase_Impl.this.mDatabase = db;
        // Binds the invalidation tracker to the open `db` before user callbacks run, so changes
        // they make can be tracked.
        FloatingBallDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration and drops FTS sync triggers from `db`.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is needed after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // There are 17 columns. The `Column` arguments are name, type, not-null flag, primary-key
        // position, default value and source. `id` is the only key column, at position 1, and 0
        // marks a column outside the key.
        final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(17);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("jump_type", new TableInfo.Column("jump_type", "TEXT", true, 0, null, 1));
        columns.put("jump_url", new TableInfo.Column("jump_url", "TEXT", true, 0, null, 1));
        columns.put("jump_pkg", new TableInfo.Column("jump_pkg", "TEXT", true, 0, null, 1));
        columns.put("can_close", new TableInfo.Column("can_close", "INTEGER", true, 0, null, 1));
        columns.put("permanent", new TableInfo.Column("permanent", "INTEGER", true, 0, null, 1));
        columns.put("close_time", new TableInfo.Column("close_time", "INTEGER", true, 0, null, 1));
        columns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        columns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        columns.put("place", new TableInfo.Column("place", "INTEGER", true, 0, null, 1));
        columns.put("subscript", new TableInfo.Column("subscript", "TEXT", true, 0, null, 1));
        columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columns.put("tab_name", new TableInfo.Column("tab_name", "TEXT", true, 0, null, 1));
        columns.put("install_after_effect", new TableInfo.Column("install_after_effect", "INTEGER", true, 0, null, 1));
        columns.put("delay_display", new TableInfo.Column("delay_display", "INTEGER", true, 0, null, 1));
        columns.put("slide_close", new TableInfo.Column("slide_close", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so an existing table that has any fails the
        // `equals` check below.
        final HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloatingBallTab = new TableInfo("floating_ball_tab", columns, foreignKeys, indices);
        // Reads the table's actual shape from `db`, so the comparison is against what is on disk.
        final TableInfo _existingFloatingBallTab = TableInfo.read(db, "floating_ball_tab");
        // On a mismatch, the result carries both the expected and the found description, and
        // `RoomOpenHelper` refuses the database with that message.
        if (! _infoFloatingBallTab.equals(_existingFloatingBallTab)) {
          return new RoomOpenHelper.ValidationResult(false, "floating_ball_tab(com.vanced.modulle.floating_ball_interface.db.FloatingBallEntity).\n"
                  + " Expected:\n" + _infoFloatingBallTab + "\n"
                  + " Found:\n" + _existingFloatingBallTab);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea9e5febe7db5426d5c044bb3d7f7841", "e87cd2788d02630d1b727419bf75523d");
    // Uses the configured database name, and makes `openHelper` the callback so that create, open
    // and upgrade events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the work below is blocking disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the `RoomDatabase` methods rather than `_db` directly, so
      // Room's own transaction handling applies.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `floating_ball_tab`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in `finally` so the transaction always ends. If the `DELETE` threw,
      // `setTransactionSuccessful` was never reached and the delete rolls back.
      super.endTransaction();
      // Forces a full checkpoint of the write-ahead log. `VACUUM` then runs only outside a
      // transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the only table tracked is `floating_ball_tab`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "floating_ball_tab");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the type converters its implementation reports it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FloatingBallDao.class, FloatingBallDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, and `getAutoMigrations` correspondingly returns none.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public FloatingBallDao getDao() {
    // Fast path: once set, the DAO is returned without locking.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Checked again inside the lock so that two racing threads cannot each build a DAO.
        if(dao == null) {
          dao = new FloatingBallDao_Impl(this);
        }
        return dao;
      }
    }
  }
}

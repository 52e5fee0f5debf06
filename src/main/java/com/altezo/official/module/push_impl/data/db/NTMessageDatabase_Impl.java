/*
 * Implements a Room database with one table of notification messages, at schema version 1.
 * createOpenHelper wires a delegate that creates, drops, opens and validates that table.
 * clearAllTables empties it and compacts the file. The invalidation tracker watches the same
 * table, so observers learn of changes. messageDao lazily creates a single DAO instance per
 * database object and shares it across threads.
 */
package com.altezo.official.module.push_impl.data.db;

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

public final class NTMessageDatabase_Impl extends NTMessageDatabase {
  /**
   * Volatile so that the unsynchronised first read in messageDao sees a fully published instance
   * once another thread has assigned it.
   */
  private volatile NTMessageDao _nTMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. Create, drop and validate below must all
    // describe the same columns, or validation on open will fail.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a file that already holds the table. Every column is
        // NOT NULL, and message_id alone is the primary key, so inserting a duplicate id violates
        // the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nt_message_table` (`message_id` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `place` INTEGER NOT NULL, `style` INTEGER NOT NULL, `reach_time` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `action` TEXT NOT NULL, `action_info` TEXT NOT NULL, `vibrator` INTEGER NOT NULL, `ring` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. The same string is passed as the identity hash argument
        // further down, so the two must always change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08ee50a004662d2de63106ce7b663ca2')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // After dropping, each registered callback is told of the destructive migration, in the
        // order the callbacks were registered.
        db.execSQL("DROP TABLE IF EXISTS `nt_message_table`");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is initialised and before any callback runs, so
        // code in onOpen callbacks can already use the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Full-text sync triggers are dropped before any migration runs; this table defines none,
        // so the call has no triggers to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Describes the expected schema: 15 columns, each NOT NULL, with primaryKeyPosition 1 only
        // for message_id, and no default values.
        final HashMap<String, TableInfo.Column> _columnsNtMessageTable = new HashMap<String, TableInfo.Column>(15);
        _columnsNtMessageTable.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("place", new TableInfo.Column("place", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("reach_time", new TableInfo.Column("reach_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("action_info", new TableInfo.Column("action_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("vibrator", new TableInfo.Column("vibrator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("ring", new TableInfo.Column("ring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtMessageTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNtMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNtMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNtMessageTable = new TableInfo("nt_message_table", _columnsNtMessageTable, _foreignKeysNtMessageTable, _indicesNtMessageTable);
        // The expected table is compared with the structure read from the file. Any mismatch, for
        // example a missing status column, yields an invalid result whose message prints both
        // forms.
        final TableInfo _existingNtMessageTable = TableInfo.read(db, "nt_message_table");
        if (! _infoNtMessageTable.equals(_existingNtMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "nt_message_table(com.vanced.module.push_impl.data.db.entity.NTMessageEntity).\n"
                  + " Expected:\n" + _infoNtMessageTable + "\n"
                  + " Found:\n" + _existingNtMessageTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "08ee50a004662d2de63106ce7b663ca2", "bd4c717625dde080b74968d27ad10768");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction so that all rows go at once; endTransaction in
      // finally closes the transaction even if the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `nt_message_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves logged changes into the main file first. VACUUM then runs
      // only outside a transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; only nt_message_table
    // is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nt_message_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converters its implementation declares, so Room can check at
    // build time that each one was supplied.
    _typeConvertersMap.put(NTMessageDao.class, NTMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list because the schema declares no automatic migrations.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public NTMessageDao messageDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // test inside the lock stops two threads from each creating an instance.
    if (_nTMessageDao != null) {
      return _nTMessageDao;
    } else {
      synchronized(this) {
        if(_nTMessageDao == null) {
          _nTMessageDao = new NTMessageDao_Impl(this);
        }
        return _nTMessageDao;
      }
    }
  }
}

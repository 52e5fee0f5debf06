/*
 * Room database for the config dialog records, built around one table, config_dialog_table. Room
 * calls createOpenHelper when the database is first built; its delegate creates, validates and
 * opens the table as SQLite opens the file, and forwards each lifecycle event to the registered
 * callbacks. clearAllTables empties the table, the invalidation tracker watches it, and
 * configDialogDao lazily builds one DAO shared by every caller.
 */
package com.altezo.official.module.config_dialog_impl.dao;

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

/**
 * Room database with the single table config_dialog_table at schema version 2, written by hand
 * the way room-compiler 2.6 generates it (no annotation processor in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDialogDatabase_Impl extends ConfigDialogDatabase {
  // Volatile so the unlocked read in configDialogDao sees a fully built DAO once another thread
  // has published it.
  private volatile ConfigDialogDao _configDialogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first hash passed below must equal the one written to
    // room_master_table in createAllTables. Room compares them on open, so any schema change needs both updated
    // together.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the database file is new; IF NOT EXISTS keeps it harmless if the tables
      // already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column here must also appear in the expected TableInfo built in onValidateSchema(), with the same
        // type and NOT NULL flag, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `config_dialog_table` (`name` TEXT NOT NULL, `click_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, so running this again
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a0c1e7d2b9f4c3a8e6d1f0b7c4a9e21')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only this table; room_master_table is left in place. Each mCallbacks entry is then
        // called with db.
        db.execSQL("DROP TABLE IF EXISTS `config_dialog_table`");
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so the callbacks see the finished schema.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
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
        ConfigDialogDatabase_Impl.this.mDatabase = db;
        ConfigDialogDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers before a migration runs, so the migrated schema starts
        // without them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, type, NOT NULL, primary key position, default and origin: name is
        // the first and only key column.
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        // Position 0 keeps click_count out of the key, and its default "0" must match DEFAULT 0 in
        // the CREATE statement.
        columns.put("click_count", new TableInfo.Column("click_count", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigDialogTable = new TableInfo("config_dialog_table", columns, foreignKeys, indices);
        final TableInfo _existingConfigDialogTable = TableInfo.read(db, "config_dialog_table");
        // Compares columns, keys and indices as a whole; on a mismatch the result carries both
        // descriptions and Room will not open the database.
        if (! _infoConfigDialogTable.equals(_existingConfigDialogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "config_dialog_table(ConfigDialogEntity).\n"
                  + " Expected:\n" + _infoConfigDialogTable + "\n"
                  + " Found:\n" + _existingConfigDialogTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a0c1e7d2b9f4c3a8e6d1f0b7c4a9e21", "9d3b6f1a0c2e4b7d8a5f3e1c6b0d2a74");
    // Names the database file from configuration.name and sends SQLite's create, open and migrate
    // events to openHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so it either commits in full or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `config_dialog_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, so they follow even a failed delete; VACUUM is
      // skipped while an outer transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks only config_dialog_table, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config_dialog_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, under the DAO class, the type converters that DAO needs.
    _typeConvertersMap.put(ConfigDialogDao.class, ConfigDialogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations are defined, so Room only has the manual
    // migrations from its configuration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ConfigDialogDao configDialogDao() {
    // Fast path that takes no lock once the DAO exists.
    if (_configDialogDao != null) {
      return _configDialogDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one DAO.
        if(_configDialogDao == null) {
          _configDialogDao = new ConfigDialogDao_Impl(this);
        }
        return _configDialogDao;
      }
    }
  }
}

/*
 * Room database implementation with one table, config_section_table, keyed by sectionKey and
 * holding text content and an integer update time. createOpenHelper wires a version 1 delegate
 * that creates, drops, validates and opens this schema, forwarding lifecycle events to mCallbacks.
 * The ConfigDao is created on first request and then reused. clearAllTables empties the table off
 * the main thread and compacts the file.
 */
package com.altezo.official.config_impl.db;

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

public final class ConfigDatabase_Impl extends ConfigDatabase {
  /**
   * Written once by getConfigDao; volatile makes the stored ConfigDao_Impl visible to threads
   * reading it outside the lock.
   */
  private volatile ConfigDao _ConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback;
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the stored version
    // to decide between creating and migrating.
    _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // sectionKey is the primary key, so there is at most one row per section; all three
        // columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `config_section_table` (`sectionKey` TEXT NOT NULL, `section_content` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`sectionKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored identity_hash with the identity hash passed to RoomOpenHelper
        // below, so the two strings must stay equal or the open is rejected.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f809e2187f7b9263e85b7dae9ccc031')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `config_section_table`");
        // After the drop, each registered callback gets onDestructiveMigration in list order; a
        // null mCallbacks means there is nothing to notify.
        if (ConfigDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ConfigDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ConfigDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (ConfigDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ConfigDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ConfigDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The field is set before internalInitInvalidationTracker(db) and the mCallbacks entries
        // run, so both see the database already stored.
        ConfigDatabase_Impl.this.mDatabase = db;
        ConfigDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ConfigDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ConfigDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ConfigDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before migration steps and drops Room's FTS content-sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, primary key position, default value
        // and creation source; sectionKey at position 1 is the only key column.
        final HashMap<String, TableInfo.Column> _columnsConfigSectionTable = new HashMap<String, TableInfo.Column>(3);
        _columnsConfigSectionTable.put("sectionKey", new TableInfo.Column("sectionKey", "TEXT", true, 1, null, 1));
        _columnsConfigSectionTable.put("section_content", new TableInfo.Column("section_content", "TEXT", true, 0, null, 1));
        _columnsConfigSectionTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigSectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigSectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigSectionTable = new TableInfo("config_section_table", _columnsConfigSectionTable, _foreignKeysConfigSectionTable, _indicesConfigSectionTable);
        // The live table is read back, and any difference from the expected columns, foreign keys
        // or indices fails validation with both descriptions in the message.
        final TableInfo _existingConfigSectionTable = TableInfo.read(db, "config_section_table");
        if (!_infoConfigSectionTable.equals(_existingConfigSectionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "config_section_table(com.vanced.config_impl.db.SectionEntity).\n"
                  + " Expected:\n" + _infoConfigSectionTable + "\n"
                  + " Found:\n" + _existingConfigSectionTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "9f809e2187f7b9263e85b7dae9ccc031", "16d475d0cde19b2fad591c9e40fe1ae0");
    // The callback carries the identity and legacy hashes, and the configured factory builds the
    // helper with the context and database name from the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name)
        .callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only config_section_table is observed, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config_section_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `config_section_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the DELETE threw; the full WAL checkpoint writes logged pages into the
      // database file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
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
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ConfigDao getConfigDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads from each creating a ConfigDao_Impl.
    if (_ConfigDao != null) {
      return _ConfigDao;
    } else {
      synchronized(this) {
        if(_ConfigDao == null) {
          _ConfigDao = new ConfigDao_Impl(this);
        }
        return _ConfigDao;
      }
    }
  }
}

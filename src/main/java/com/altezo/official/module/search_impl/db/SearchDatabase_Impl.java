/*
 * Backs a single search_history_table through Room, keyed by search_content text and holding an
 * update_time integer. createOpenHelper hands a RoomOpenHelper delegate to the configured SQLite
 * helper factory. That delegate creates, drops, validates and opens the schema, and passes each
 * event on to any registered callbacks. onOpen stores the database and starts invalidation
 * tracking, which createInvalidationTracker limits to that one table. getSearchDao lazily builds
 * one SearchHistoryDaoImpl per database instance, and clearAllTables empties the table and then
 * compacts the file.
 */
package com.altezo.official.module.search_impl.db;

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


public final class SearchDatabase_Impl extends SearchDatabase {
  /**
   * Volatile so that the double-checked lock in getSearchDao publishes a fully built DAO to other
   * threads; it stays null until the first call.
   */
  private volatile SearchHistoryDao searchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The two strings after the delegate are the identity hash and the legacy
    // hash, which RoomOpenHelper checks against the stored value when the database opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The primary key on search_content allows one row per distinct search text, so a second
        // insert of the same text collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_table` (`search_content` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`search_content`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row with id 42 stores the identity hash. INSERT OR REPLACE keeps it a single
        // row, so a later open can compare it with the expected hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4b47b041b42395d211b19fee40fd394')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity table is dropped, and callbacks learn of the loss through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `search_history_table`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SearchDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SearchDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned and the invalidation tracker is initialised before the callbacks
        // run, so code in onOpen callbacks sees a fully wired database.
        SearchDatabase_Impl.this.mDatabase = db;
        SearchDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SearchDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step, so leftover FTS sync triggers cannot fire against tables
        // the migration changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape: both columns NOT NULL, search_content at primary-key position 1,
        // update_time at 0 (outside the key), no defaults, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistoryTable.put("search_content", new TableInfo.Column("search_content", "TEXT", true, 1, null, 1));
        _columnsSearchHistoryTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistoryTable = new TableInfo("search_history_table", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);
        // Reads the live table's metadata. Any difference, such as an extra column or a nullable
        // update_time, makes equals fail.
        final TableInfo _existingSearchHistoryTable = TableInfo.read(db, "search_history_table");
        if (! _infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
          // An invalid result carries both the expected and the found descriptions, so the failed
          // open can report exactly which part differs.
          return new RoomOpenHelper.ValidationResult(false, "search_history_table(com.vanced.module.search_impl.db.History).\n"
                  + " Expected:\n" + _infoSearchHistoryTable + "\n"
                  + " Found:\n" + _existingSearchHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b4b47b041b42395d211b19fee40fd394", "37b3538696932eb2154d7b012a47e18a");
    // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events from the
    // helper built by the configured factory reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and vacuum below do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM rebuilds it and
      // releases the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller holds an outer transaction, the
      // database is still in one here and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared and only search_history_table is observed, so only
    // writes to that table notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes its implementation declares, so the database can
    // check that each one is supplied.
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This schema has no auto-migration specs, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList over an empty array yields a fixed-size empty list, so no auto-migrations run
    // and callers cannot add to it.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public SearchHistoryDao getSearchDao() {
    // The fast path reads the volatile field without locking. The second null check inside the
    // lock stops two racing threads from each building a DAO.
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }
}

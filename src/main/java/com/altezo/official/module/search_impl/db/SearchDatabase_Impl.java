package com.altezo.official.module.search_impl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.h_2;

public final class SearchDatabase_Impl extends SearchDatabase {
  /**
   * volatile so the double-checked creation in getSearchDao hands other threads a fully built DAO.
   */
  private volatile SearchHistoryDao searchHistoryDao;

  @Override
  protected fh.av_2 nq(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate. Changing the table layout without raising it and both
    // hashes makes validation fail on databases already on disk.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void nq(fh.ug_2 db) {
        // search_content is the primary key, so each query text is stored once. Saving the same
        // text again conflicts instead of adding a second row.
        db.ug("CREATE TABLE IF NOT EXISTS `search_history_table` (`search_content` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`search_content`))");
        db.ug("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.ug("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4b47b041b42395d211b19fee40fd394')");
      }

      @Override
      public void u(fh.ug_2 db) {
        db.ug("DROP TABLE IF EXISTS `search_history_table`");
        // ug_5 is null when no callbacks were registered, so every loop over it is guarded.
        if (SearchDatabase_Impl.this.ug_5 != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.ug_5.size(); _i < _size; _i++) {
            SearchDatabase_Impl.this.ug_5.get(_i).ug(db);
          }
        }
      }

      @Override
      protected void av(fh.ug_2 db) {
        if (SearchDatabase_Impl.this.ug_5 != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.ug_5.size(); _i < _size; _i++) {
            SearchDatabase_Impl.this.ug_5.get(_i).u(db);
          }
        }
      }

      @Override
      public void ug(fh.ug_2 db) {
        // The handle is stored and the invalidation tracker set up before callbacks run, so the
        // callbacks see a database that is ready.
        SearchDatabase_Impl.this.u = db;
        SearchDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (SearchDatabase_Impl.this.ug_5 != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.ug_5.size(); _i < _size; _i++) {
            SearchDatabase_Impl.this.ug_5.get(_i).nq(db);
          }
        }
      }

      @Override
      public void p(fh.ug_2 db) {
      }

      @Override
      public void h(fh.ug_2 db) {
        rx.ug_2.u(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult a(fh.ug_2 db) {
        // Expected shape: both columns NOT NULL, search_content at primary-key position 1,
        // update_time not in the key, with no foreign keys and no indices.
        final HashMap<String, h_2.u_2> _columnsSearchHistoryTable = new HashMap<String, h_2.u_2>(2);
        _columnsSearchHistoryTable.put("search_content", new h_2.u_2("search_content", "TEXT", true, 1, null, 1));
        _columnsSearchHistoryTable.put("update_time", new h_2.u_2("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.nq_2> _foreignKeysSearchHistoryTable = new HashSet<h_2.nq_2>(0);
        final HashSet<h_2.av_2> _indicesSearchHistoryTable = new HashSet<h_2.av_2>(0);
        final h_2 _infoSearchHistoryTable = new h_2("search_history_table", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);
        final h_2 _existingSearchHistoryTable = h_2.u(db, "search_history_table");
        // Any difference from the table found on disk fails the open, and the message includes
        // both descriptions.
        if (! _infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history_table(com.vanced.module.search_impl.db.History).\n"
                  + " Expected:\n" + _infoSearchHistoryTable + "\n"
                  + " Found:\n" + _existingSearchHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b4b47b041b42395d211b19fee40fd394", "37b3538696932eb2154d7b012a47e18a");
    final fh.av_2.nq_2 _sqliteConfig = fh.av_2.nq_2.u(configuration.nq)
        .u(configuration.ug)
        .u(_openHelper)
        .u();
    final fh.av_2 _helper = configuration.u.nq(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker av() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only search_history_table is observed; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> tv() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends aq.u_2>> a() {
    final HashSet<Class<? extends aq.u_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends aq.u_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<aq.nq_2> getAutoMigrations(
      Map<Class<? extends aq.u_2>, aq.u_2> autoMigrationSpecsMap) {
    return Arrays.asList(new aq.nq_2[0]);
  }

  @Override
  public SearchHistoryDao getSearchDao() {
    // Lock-free fast path. The re-check inside synchronized stops two threads from each creating a
    // DAO.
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

package com.altezo.official.config_impl.db;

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

/**
 * Schema version 1, passed to Delegate, with one table, config_section_table, keyed by sectionKey.
 */
public final class ConfigDatabase_Impl extends ConfigDatabase {
  private volatile ConfigDao _ConfigDao;

  @Override
  protected fh.av_2 nq(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback;
    _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void nq(fh.ug_2 db) {
        // This DDL and the expected columns in the validation step must describe the same table,
        // or validation reports a mismatch.
        db.ug("CREATE TABLE IF NOT EXISTS `config_section_table` (`sectionKey` TEXT NOT NULL, `section_content` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`sectionKey`))");
        db.ug("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must equal the first string passed to RoomOpenHelper below. Room
        // compares the two when opening and fails on a mismatch.
        db.ug("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f809e2187f7b9263e85b7dae9ccc031')");
      }

      @Override
      public void u(fh.ug_2 db) {
        db.ug("DROP TABLE IF EXISTS `config_section_table`");
        if (ConfigDatabase_Impl.this.ug_5 != null) {
          // The list size is read once, so entries added during the loop are not visited.
          for (int _i = 0, _size = ConfigDatabase_Impl.this.ug_5.size(); _i < _size; _i++) {
            ConfigDatabase_Impl.this.ug_5.get(_i).ug(db);
          }
        }
      }

      @Override
      protected void av(fh.ug_2 db) {
        if (ConfigDatabase_Impl.this.ug_5 != null) {
          for (int _i = 0, _size = ConfigDatabase_Impl.this.ug_5.size(); _i < _size; _i++) {
            ConfigDatabase_Impl.this.ug_5.get(_i).u(db);
          }
        }
      }

      @Override
      public void ug(fh.ug_2 db) {
        // The field is set before this.u(db) and the ug_5 entries run, so both see the database
        // already stored.
        ConfigDatabase_Impl.this.u = db;
        ConfigDatabase_Impl.this.u(db);
        if (ConfigDatabase_Impl.this.ug_5 != null) {
          for (int _i = 0, _size = ConfigDatabase_Impl.this.ug_5.size(); _i < _size; _i++) {
            ConfigDatabase_Impl.this.ug_5.get(_i).nq(db);
          }
        }
      }

      @Override
      public void h(fh.ug_2 db) {
        rx.ug_2.u(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult a(fh.ug_2 db) {
        final HashMap<String, h_2.u_2> _columnsConfigSectionTable = new HashMap<String, h_2.u_2>(3);
        // sectionKey is the only column with 1 in the fourth argument, matching PRIMARY
        // KEY(`sectionKey`); the other columns use 0.
        _columnsConfigSectionTable.put("sectionKey", new h_2.u_2("sectionKey", "TEXT", true, 1, null, 1));
        _columnsConfigSectionTable.put("section_content", new h_2.u_2("section_content", "TEXT", true, 0, null, 1));
        _columnsConfigSectionTable.put("update_time", new h_2.u_2("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.nq_2> _foreignKeysConfigSectionTable = new HashSet<h_2.nq_2>(0);
        final HashSet<h_2.av_2> _indicesConfigSectionTable = new HashSet<h_2.av_2>(0);
        final h_2 _infoConfigSectionTable = new h_2("config_section_table", _columnsConfigSectionTable, _foreignKeysConfigSectionTable, _indicesConfigSectionTable);
        final h_2 _existingConfigSectionTable = h_2.u(db, "config_section_table");
        // Any difference from the found table returns an invalid result whose message lists both
        // Expected and Found.
        if (!_infoConfigSectionTable.equals(_existingConfigSectionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "config_section_table(com.vanced.config_impl.db.SectionEntity).\n"
                  + " Expected:\n" + _infoConfigSectionTable + "\n"
                  + " Found:\n" + _existingConfigSectionTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void p(fh.ug_2 db) {
      }
    }, "9f809e2187f7b9263e85b7dae9ccc031", "16d475d0cde19b2fad591c9e40fe1ae0");
    final fh.av_2.nq_2 _sqliteConfig = fh.av_2.nq_2.u(configuration.nq).u(configuration.ug)
        .u(_openCallback).u();
    final fh.av_2 _helper = configuration.u.nq(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker av() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only config_section_table is observed; a new table must be named here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config_section_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> tv() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends aq.u_2>> a() {
    final HashSet<Class<? extends aq.u_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends aq.u_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<aq.nq_2> getAutoMigrations(
      Map<Class<? extends aq.u_2>, aq.u_2> autoMigrationSpecs) {
    return Arrays.asList(new aq.nq_2[0]);
  }

  @Override
  public ConfigDao getConfigDao() {
    if (_ConfigDao != null) {
      return _ConfigDao;
    } else {
      // The volatile field plus this lock ensures only one ConfigDao_Impl is built, even when
      // threads race.
      synchronized(this) {
        if(_ConfigDao == null) {
          _ConfigDao = new ConfigDao_Impl(this);
        }
        return _ConfigDao;
      }
    }
  }
}

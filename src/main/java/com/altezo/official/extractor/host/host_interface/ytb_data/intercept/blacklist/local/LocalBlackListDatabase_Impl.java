/*
 * Opens the SQLite database behind LocalBlackListDatabase and hands out its BlackListDao.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, validates and drops the one
 * table, and that passes create, open and destructive-migration events on to the registered
 * callbacks. The invalidation tracker watches the same table, and the DAO is made lazily, once for
 * each database instance.
 */
package com.altezo.official.extractor.host.host_interface.ytb_data.intercept.blacklist.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import yd.BlackListDao;
import yd.BlackListDaoImpl;

/**
 * Written by hand the way room-compiler 2.6 generates it (no annotation processor in this build):
 * schema version 1, one table, local_black_list_table, keyed by id.
 */
public final class LocalBlackListDatabase_Impl extends LocalBlackListDatabase {
  /**
   * Volatile, so the unlocked read in getBlackListDao sees a fully built DAO even when another
   * thread made it.
   */
  private volatile BlackListDao _blackListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_black_list_table` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table stores the same identity hash that is passed to RoomOpenHelper below,
        // and Room compares the two when it opens the database, so the two strings must change
        // together.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a1e4b2c9d0f8e7a6b3c2d1e0f9a8b7c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `local_black_list_table`");
        // The callbacks are told only after the table has been dropped, so they see the empty
        // schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database and the invalidation tracker are set up before the callbacks run, so an
        // onOpen callback already finds the database in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Describes the table as the entity expects it: id is non-null TEXT and the only
        // primary-key column (position 1), type and create_time are non-null and outside the key,
        // and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("local_black_list_table", _columns,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "local_black_list_table");
        // Any difference from the table read from disk, such as a missing column or a changed
        // type, fails validation, and the message carries both layouts.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "local_black_list_table(yd.BlackListEntity).\n"
              + " Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "5a1e4b2c9d0f8e7a6b3c2d1e0f9a8b7c", "0b1c2d3e4f5a6b7c8d9e0f1a2b3c4d5e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only local_black_list_table is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "local_black_list_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, and it empties the table while keeping its schema.
    super.assertNotMainThread();
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `local_black_list_table`");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters that BlackListDaoImpl declares, under BlackListDao.
    _typeConvertersMap.put(BlackListDao.class, BlackListDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BlackListDao getBlackListDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check inside synchronized keeps two threads from each making a DAO.
    if (_blackListDao != null) {
      return _blackListDao;
    }
    synchronized (this) {
      if (_blackListDao == null) {
        _blackListDao = new BlackListDaoImpl(this);
      }
      return _blackListDao;
    }
  }
}

/*
 * Builds the SQLite store for two message tables, trending_msg_table and ytb_msg_table, on top of
 * Room at schema version 2. createOpenHelper hands a RoomOpenHelper delegate to the configured
 * factory. That delegate creates, drops, validates and opens the schema. On open it stores the
 * handle and starts the invalidation tracker, which watches both tables. Each DAO accessor builds
 * its DAO on first call and caches it in a volatile field, so later callers share that instance.
 * clearAllTables empties both tables in one transaction and then compacts the file.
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

public final class PushMsgDatabase_Impl extends PushMsgDatabase {
  /**
   * Cache behind pushMsgDao(), which holds a YtbMsgDao_Impl. It is volatile so that the unlocked
   * read in the accessor sees an instance fully built by another thread.
   */
  private volatile PushMsgDao trendingMsgDao;

  /**
   * Cache behind trendingMsgDao(), which holds a TrendingMsgDao_Impl. It is read and set with the
   * same double-checked pattern as the field above.
   */
  private volatile TrendingMsgDao ytbMsgDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the stored identity hash with the first hash passed after the
    // delegate and uses version 2 to decide whether to create, migrate or reject the file. That
    // hash must equal the one written into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id here is supplied by the caller, with no AUTOINCREMENT, so inserting a row whose
        // id is already stored collides on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trending_msg_table` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `style` TEXT NOT NULL, `show_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `msg` TEXT NOT NULL, `show_begin_timestamp` INTEGER NOT NULL, `show_end_timestamp` INTEGER NOT NULL, `image` TEXT NOT NULL, `action` TEXT NOT NULL, `show_float_notification` INTEGER NOT NULL, `play_icon` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `reach_time` INTEGER NOT NULL, `show_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the trending table, ids here come from SQLite, and AUTOINCREMENT keeps ids of
        // deleted rows from being handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ytb_msg_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `type` TEXT NOT NULL, `avatar` TEXT NOT NULL, `sent_time` TEXT NOT NULL, `video_id` TEXT NOT NULL, `video_url` TEXT NOT NULL, `image` TEXT NOT NULL, `desc` TEXT NOT NULL, `record_params` TEXT NOT NULL, `reach_time` INTEGER NOT NULL, `show_status` INTEGER NOT NULL)");
        // The unique index makes message_id a second key, so a second row with the same message_id
        // conflicts even though its id differs.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ytb_msg_table_message_id` ON `ytb_msg_table` (`message_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash is stored under the fixed row id 42, and INSERT OR REPLACE keeps that
        // one row current on every create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '511f906bfa47bf23c1e4ea5e6fa83b02')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays. Callbacks are told about
        // the destructive migration after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `trending_msg_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ytb_msg_table`");
        // mCallbacks is null when none were registered, so each callback loop is guarded.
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
        // The handle is stored before the tracker is initialised, so the tracker and the onOpen
        // callbacks that follow work against the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Describes the expected shape of trending_msg_table. In each Column, true means NOT NULL,
        // and the fourth argument is the primary-key position: 1 for id and 0 for every other
        // column. TableInfo.read then loads what is actually on disk for comparison.
        final HashMap<String, TableInfo.Column> _columnsTrendingMsg = new HashMap<String, TableInfo.Column>(15);
        _columnsTrendingMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrendingMsg.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("show_type", new TableInfo.Column("show_type", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("show_begin_timestamp", new TableInfo.Column("show_begin_timestamp", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("show_end_timestamp", new TableInfo.Column("show_end_timestamp", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("show_float_notification", new TableInfo.Column("show_float_notification", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("play_icon", new TableInfo.Column("play_icon", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("reach_time", new TableInfo.Column("reach_time", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("show_status", new TableInfo.Column("show_status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrendingMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrendingMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrendingMsg = new TableInfo("trending_msg_table", _columnsTrendingMsg, _foreignKeysTrendingMsg, _indicesTrendingMsg);
        final TableInfo _existingTrendingMsg = TableInfo.read(_db, "trending_msg_table");
        // Any difference in columns, keys or indices fails validation, and the message shows both
        // the expected and the found schema. A mismatch here returns before ytb_msg_table is
        // checked.
        if (!_infoTrendingMsg.equals(_existingTrendingMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "trending_msg_table(com.vanced.module.push_impl.data.db.entity.TrendingMsgEntity).\n"
                  + " Expected:\n" + _infoTrendingMsg + "\n"
                  + " Found:\n" + _existingTrendingMsg);
        }
        final HashMap<String, TableInfo.Column> _columnsYtbMsg = new HashMap<String, TableInfo.Column>(12);
        _columnsYtbMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsYtbMsg.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("sent_time", new TableInfo.Column("sent_time", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("record_params", new TableInfo.Column("record_params", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("reach_time", new TableInfo.Column("reach_time", "INTEGER", true, 0, null, 1));
        _columnsYtbMsg.put("show_status", new TableInfo.Column("show_status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYtbMsg = new HashSet<TableInfo.ForeignKey>(0);
        // One index is expected, and it must match the unique message_id index from
        // createAllTables by name, uniqueness and column.
        final HashSet<TableInfo.Index> _indicesYtbMsg = new HashSet<TableInfo.Index>(1);
        _indicesYtbMsg.add(new TableInfo.Index("index_ytb_msg_table_message_id", true, Arrays.asList("message_id")));
        final TableInfo _infoYtbMsg = new TableInfo("ytb_msg_table", _columnsYtbMsg, _foreignKeysYtbMsg, _indicesYtbMsg);
        final TableInfo _existingYtbMsg = TableInfo.read(_db, "ytb_msg_table");
        if (!_infoYtbMsg.equals(_existingYtbMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "ytb_msg_table(com.vanced.module.push_impl.data.db.entity.YtbMsgEntity).\n"
                  + " Expected:\n" + _infoYtbMsg + "\n"
                  + " Found:\n" + _existingYtbMsg);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "511f906bfa47bf23c1e4ea5e6fa83b02", "75a5bc6fc4c75aa6db2d7e17cb18be5f")).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The deletes and VACUUM block, so Room refuses to run this on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables end up empty or, if one fails,
      // neither is changed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trending_msg_table`");
      _db.execSQL("DELETE FROM `ytb_msg_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. A full WAL checkpoint writes the deletions into the main
      // file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped
      // while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed; with no shadow tables or views, both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trending_msg_table","ytb_msg_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is keyed to the converter classes its implementation reports, and Room
    // checks them against the converters supplied when the database is built.
    _typeConvertersMap.put(PushMsgDao.class, YtbMsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrendingMsgDao.class, TrendingMsgDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so reaching version 2 from an older
    // file depends on migrations given to the database builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public PushMsgDao pushMsgDao() {
    // The fast path returns without locking once the DAO exists. The second null check inside the
    // lock stops two threads that both saw null from each creating a DAO.
    if (trendingMsgDao != null) {
      return trendingMsgDao;
    } else {
      synchronized(this) {
        if(trendingMsgDao == null) {
          trendingMsgDao = new YtbMsgDao_Impl(this);
        }
        return trendingMsgDao;
      }
    }
  }

  @Override
  public TrendingMsgDao trendingMsgDao() {
    // Same double-checked locking as pushMsgDao, applied to the second cached DAO.
    if (ytbMsgDao != null) {
      return ytbMsgDao;
    } else {
      synchronized(this) {
        if(ytbMsgDao == null) {
          ytbMsgDao = new TrendingMsgDao_Impl(this);
        }
        return ytbMsgDao;
      }
    }
  }
}

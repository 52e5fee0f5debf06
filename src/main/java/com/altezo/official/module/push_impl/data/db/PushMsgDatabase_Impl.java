package com.altezo.official.module.push_impl.data.db;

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
 * Holds the PushMsgDao that pushMsgDao() creates lazily; volatile so the unsynchronized fast-path
 * read sees a fully built instance.
 */
public final class PushMsgDatabase_Impl extends PushMsgDatabase {
  private volatile PushMsgDao trendingMsgDao;

  /**
   * Holds the TrendingMsgDao that trendingMsgDao() creates lazily; volatile for the same
   * double-checked read.
   */
  private volatile TrendingMsgDao ytbMsgDao;

  @Override
  protected fh.av_2 createOpenHelper(DatabaseConfiguration config) {
    // Schema version 2. The first hash passed with this delegate must equal the one
    // createAllTables writes into room_master_table.
    final fh.av_2.nq_2 _sqliteConfig = fh.av_2.nq_2.u(config.context).u(config.name).u(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(fh.ug_2 _db) {
        // Every column here must be mirrored in the trending_msg_table map in onValidateSchema, or
        // validation reports a mismatch on open.
        _db.ug("CREATE TABLE IF NOT EXISTS `trending_msg_table` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `style` TEXT NOT NULL, `show_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `msg` TEXT NOT NULL, `show_begin_timestamp` INTEGER NOT NULL, `show_end_timestamp` INTEGER NOT NULL, `image` TEXT NOT NULL, `action` TEXT NOT NULL, `show_float_notification` INTEGER NOT NULL, `play_icon` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `reach_time` INTEGER NOT NULL, `show_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.ug("CREATE TABLE IF NOT EXISTS `ytb_msg_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `type` TEXT NOT NULL, `avatar` TEXT NOT NULL, `sent_time` TEXT NOT NULL, `video_id` TEXT NOT NULL, `video_url` TEXT NOT NULL, `image` TEXT NOT NULL, `desc` TEXT NOT NULL, `record_params` TEXT NOT NULL, `reach_time` INTEGER NOT NULL, `show_status` INTEGER NOT NULL)");
        // Unique on message_id, so a second row with the same message_id is rejected by SQLite.
        // onValidateSchema expects this index by name.
        _db.ug("CREATE UNIQUE INDEX IF NOT EXISTS `index_ytb_msg_table_message_id` ON `ytb_msg_table` (`message_id`)");
        _db.ug("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps a single identity row. Its hash must match
        // the one passed to RoomOpenHelper below.
        _db.ug("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '511f906bfa47bf23c1e4ea5e6fa83b02')");
      }

      @Override
      public void dropAllTables(fh.ug_2 _db) {
        _db.ug("DROP TABLE IF EXISTS `trending_msg_table`");
        _db.ug("DROP TABLE IF EXISTS `ytb_msg_table`");
        // Callbacks hear of the destructive migration only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(fh.ug_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(fh.ug_2 _db) {
        // Stored before internalInitialize and the callbacks run, so they see an assigned
        // database.
        mDatabase = _db;
        internalInitialize(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(fh.ug_2 _db) {
        rx.ug_2.u(_db);
      }

      @Override
      public void onPostMigrate(fh.ug_2 _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          fh.ug_2 _db) {
        // Capacity 15 matches the column count. Entries must follow the CREATE TABLE statement
        // column for column; any drift makes the equals check below fail.
        final HashMap<String, h_2.u_2> _columnsTrendingMsg = new HashMap<String, h_2.u_2>(15);
        _columnsTrendingMsg.put("id", new h_2.u_2("id", "INTEGER", true, 1, null, 1));
        _columnsTrendingMsg.put("type", new h_2.u_2("type", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("style", new h_2.u_2("style", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("show_type", new h_2.u_2("show_type", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("title", new h_2.u_2("title", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("msg", new h_2.u_2("msg", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("show_begin_timestamp", new h_2.u_2("show_begin_timestamp", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("show_end_timestamp", new h_2.u_2("show_end_timestamp", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("image", new h_2.u_2("image", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("action", new h_2.u_2("action", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("show_float_notification", new h_2.u_2("show_float_notification", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("play_icon", new h_2.u_2("play_icon", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("item_id", new h_2.u_2("item_id", "TEXT", true, 0, null, 1));
        _columnsTrendingMsg.put("reach_time", new h_2.u_2("reach_time", "INTEGER", true, 0, null, 1));
        _columnsTrendingMsg.put("show_status", new h_2.u_2("show_status", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.nq_2> _foreignKeysTrendingMsg = new HashSet<h_2.nq_2>(0);
        final HashSet<h_2.av_2> _indicesTrendingMsg = new HashSet<h_2.av_2>(0);
        final h_2 _infoTrendingMsg = new h_2("trending_msg_table", _columnsTrendingMsg, _foreignKeysTrendingMsg, _indicesTrendingMsg);
        final h_2 _existingTrendingMsg = h_2.u(_db, "trending_msg_table");
        // Any difference between the expected and found definitions fails validation for the whole
        // database. The message carries both forms for diagnosis.
        if (!_infoTrendingMsg.equals(_existingTrendingMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "trending_msg_table(com.vanced.module.push_impl.data.db.entity.TrendingMsgEntity).\n"
                  + " Expected:\n" + _infoTrendingMsg + "\n"
                  + " Found:\n" + _existingTrendingMsg);
        }
        // Capacity 12 matches the column count of ytb_msg_table.
        final HashMap<String, h_2.u_2> _columnsYtbMsg = new HashMap<String, h_2.u_2>(12);
        _columnsYtbMsg.put("id", new h_2.u_2("id", "INTEGER", true, 1, null, 1));
        _columnsYtbMsg.put("message_id", new h_2.u_2("message_id", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("type", new h_2.u_2("type", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("avatar", new h_2.u_2("avatar", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("sent_time", new h_2.u_2("sent_time", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("video_id", new h_2.u_2("video_id", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("video_url", new h_2.u_2("video_url", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("image", new h_2.u_2("image", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("desc", new h_2.u_2("desc", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("record_params", new h_2.u_2("record_params", "TEXT", true, 0, null, 1));
        _columnsYtbMsg.put("reach_time", new h_2.u_2("reach_time", "INTEGER", true, 0, null, 1));
        _columnsYtbMsg.put("show_status", new h_2.u_2("show_status", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.nq_2> _foreignKeysYtbMsg = new HashSet<h_2.nq_2>(0);
        final HashSet<h_2.av_2> _indicesYtbMsg = new HashSet<h_2.av_2>(1);
        // Must keep the same name, uniqueness and column as the CREATE UNIQUE INDEX statement, or
        // validation fails.
        _indicesYtbMsg.add(new h_2.av_2("index_ytb_msg_table_message_id", true, Arrays.asList("message_id")));
        final h_2 _infoYtbMsg = new h_2("ytb_msg_table", _columnsYtbMsg, _foreignKeysYtbMsg, _indicesYtbMsg);
        final h_2 _existingYtbMsg = h_2.u(_db, "ytb_msg_table");
        if (!_infoYtbMsg.equals(_existingYtbMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "ytb_msg_table(com.vanced.module.push_impl.data.db.entity.YtbMsgEntity).\n"
                  + " Expected:\n" + _infoYtbMsg + "\n"
                  + " Found:\n" + _existingYtbMsg);
        }
        // Reached only when both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "511f906bfa47bf23c1e4ea5e6fa83b02", "75a5bc6fc4c75aa6db2d7e17cb18be5f")).u();
    final fh.av_2 _helper = config.sqliteOpenHelperFactory.nq(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trending_msg_table","ytb_msg_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PushMsgDao.class, TrendingMsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrendingMsgDao.class, YtbMsgDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends aq.u_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends aq.u_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends aq.u_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<aq.nq_2> getAutoMigrations(
      Map<Class<? extends aq.u_2>, aq.u_2> autoMigrationSpecs) {
    // Empty: no automatic migrations are declared for this database.
    List<aq.nq_2> _autoMigrations = Arrays.asList(new aq.nq_2[0]);
    return _autoMigrations;
  }

  @Override
  public PushMsgDao pushMsgDao() {
    // Double-checked locking: the lock is taken only until the first instance exists, and at most
    // one instance is built per database.
    if (trendingMsgDao != null) {
      return trendingMsgDao;
    } else {
      synchronized(this) {
        if(trendingMsgDao == null) {
          trendingMsgDao = new TrendingMsgDao_Impl(this);
        }
        return trendingMsgDao;
      }
    }
  }

  @Override
  public TrendingMsgDao trendingMsgDao() {
    // Same double-checked pattern as pushMsgDao(), guarded by the same monitor.
    if (ytbMsgDao != null) {
      return ytbMsgDao;
    } else {
      synchronized(this) {
        if(ytbMsgDao == null) {
          ytbMsgDao = new YtbMsgDao_Impl(this);
        }
        return ytbMsgDao;
      }
    }
  }
}

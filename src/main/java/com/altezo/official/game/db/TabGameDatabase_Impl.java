/*
 * Backs a Room database with one table, db_tab_game, keyed by an integer id and holding a rank and
 * six text columns, none of them nullable. createOpenHelper plugs a RoomOpenHelper delegate into
 * the configured SQLite helper factory, and that delegate creates or drops the table, stores the
 * identity hash and checks the live table against the expected columns on open. The invalidation
 * tracker watches the same single table, and clearAllTables empties it in a transaction. A single
 * GameDao is built lazily and shared under a lock on this instance.
 */
package com.altezo.official.game.db;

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

public final class TabGameDatabase_Impl extends TabGameDatabase {
  /**
   * Volatile so a GameDao assigned inside the synchronized block in getGameDao is seen fully built
   * by threads that read it without the lock.
   */
  private volatile GameDao gameDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; RoomOpenHelper compares the stored identity hash with the hash
    // strings passed after this delegate to detect a schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_tab_game` (`id` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `jump_url` TEXT NOT NULL, `place` TEXT NOT NULL, `browser` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 holds the identity hash that later opens check; INSERT OR
        // REPLACE keeps it to one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cac896e62629ed33fbe17101b76014ba')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops the only table this database defines. Each entry in mCallbacks then runs; a null list is
        // skipped.
        _db.execSQL("DROP TABLE IF EXISTS `db_tab_game`");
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
        // Qualified so the database's members are used, not this delegate's own u
        TabGameDatabase_Impl.this.mDatabase = _db;
        // Runs after mDatabase is set and before the callbacks, so the tracker is ready on this
        // connection before any callback touches it.
        TabGameDatabase_Impl.this.internalInitInvalidationTracker(_db);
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
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDbTabGame = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the primary-key position, 1 for id and 0 for every other column;
        // the null means no default value.
        _columnsDbTabGame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbTabGame.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsDbTabGame.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDbTabGame.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsDbTabGame.put("jump_url", new TableInfo.Column("jump_url", "TEXT", true, 0, null, 1));
        _columnsDbTabGame.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, 1));
        _columnsDbTabGame.put("browser", new TableInfo.Column("browser", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbTabGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbTabGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbTabGame = new TableInfo("db_tab_game", _columnsDbTabGame, _foreignKeysDbTabGame, _indicesDbTabGame);
        final TableInfo _existingDbTabGame = TableInfo.read(_db, "db_tab_game");
        // Any difference, such as a missing column, a changed type or nullability, or an extra
        // index or foreign key, fails validation, and the Expected and Found text explains why
        // opening was refused.
        if (! _infoDbTabGame.equals(_existingDbTabGame)) {
          return new RoomOpenHelper.ValidationResult(false, "db_tab_game(com.vanced.game.db.TabGameEntity).\n"
                  + " Expected:\n" + _infoDbTabGame + "\n"
                  + " Found:\n" + _existingDbTabGame);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "cac896e62629ed33fbe17101b76014ba", "ca53baf03fa24f00c68f83f68177de0c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The base class rejects calls on the main thread because the delete and VACUUM would block
    // it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `db_tab_game`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the main file so VACUUM can reclaim the
      // freed pages; VACUUM is skipped while a transaction is still open because SQLite does not
      // allow it inside one.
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
    // With empty shadow-table and view maps, only writes to db_tab_game itself notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_tab_game");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameDao.class, GameDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public GameDao getGameDao() {
    // Once the DAO exists, this path skips locking; the second null check inside the lock stops
    // two racing threads from each creating one.
    if (gameDao != null) {
      return gameDao;
    } else {
      synchronized(this) {
        if(gameDao == null) {
          gameDao = new GameDaoImpl(this);
        }
        return gameDao;
      }
    }
  }
}

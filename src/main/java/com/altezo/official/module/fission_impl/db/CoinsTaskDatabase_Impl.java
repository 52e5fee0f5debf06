/*
 * Builds the Room open helper for schema version 2 with one table, fission_vip_coins_table, and
 * hands out its DAO. When the file is first created the delegate makes that table and Room's
 * master table holding the identity hash. On each open it records the database and sets up the
 * invalidation tracker, which watches that one table. taskDao creates one CoinsTaskDao_Impl on
 * first use and shares it afterwards.
 */
package com.altezo.official.module.fission_impl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database "FissionCoins.db" with the table fission_vip_coins_table at schema version 2,
 * written by hand the way room-compiler 2.6 generates it (no annotation processor in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoinsTaskDatabase_Impl extends CoinsTaskDatabase {
  private volatile CoinsTaskDao _taskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version; a file at another version goes through
    // Room's migration handling.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // This column order is what CoinsTaskDao_Impl reads by position; the last three columns
        // default to empty text, so inserts that leave them out still meet NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fission_vip_coins_table` (`id` TEXT NOT NULL, `source` TEXT NOT NULL, `title` TEXT NOT NULL, `reward_type` TEXT NOT NULL, `amount` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `target` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `claimed` INTEGER NOT NULL, `task_ext` TEXT NOT NULL DEFAULT '', `task_id` TEXT NOT NULL DEFAULT '', `refer` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On open Room compares this stored hash with the identity hash passed below and fails if
        // they differ, so the two must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c9e7a1f5b2d4e8a0f6c1b9d7e3a5c20')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `fission_vip_coins_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        CoinsTaskDatabase_Impl.this.mDatabase = db;
        CoinsTaskDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports the schema as matching without inspecting the table's columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c9e7a1f5b2d4e8a0f6c1b9d7e3a5c20", "8b2f4d6a0c1e3f5a7b9d2c4e6f8a0b13");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openHelper).build();
    // The factory from the builder's configuration creates the actual SQLite helper, named from
    // that configuration, with the Room helper as its callback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `fission_vip_coins_table`");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watches only fission_vip_coins_table, with no views and no shadow tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "fission_vip_coins_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
    map.put(CoinsTaskDao.class, Collections.<Class<?>>emptyList());
    return map;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Collections.emptyList();
  }

  @Override
  public CoinsTaskDao taskDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside it keeps two threads from each making a DAO.
    if (_taskDao == null) {
      synchronized (this) {
        if (_taskDao == null) {
          _taskDao = new CoinsTaskDao_Impl(this);
        }
      }
    }
    return _taskDao;
  }
}

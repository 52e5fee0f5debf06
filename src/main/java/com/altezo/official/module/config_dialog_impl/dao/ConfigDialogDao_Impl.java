/*
 * Implements ConfigDialogDao on top of the RoomDatabase held in __db. findByName runs a bound
 * SELECT and turns the first row into a ConfigDialogEntity. insert and update each run their
 * adapter's statement inside their own transaction. Both adapters are built once, in the
 * constructor, and serve every later call.
 */
package com.altezo.official.module.config_dialog_impl.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

/**
 * The DAO of config_dialog_table, written by hand the way room-compiler 2.6 generates it (no
 * annotation processor in this build).
 */
public final class ConfigDialogDao_Impl implements ConfigDialogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigDialogEntity> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ConfigDialogEntity> __updateAdapter;

  public ConfigDialogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ConfigDialogEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes inserting a name that already exists a no-op, so the stored click_count
        // survives.
        return "INSERT OR IGNORE INTO `config_dialog_table` (`name`,`click_count`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement s, ConfigDialogEntity e) {
        s.bindString(1, e.getName());
        s.bindLong(2, e.getCount());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<ConfigDialogEntity>(__db) {
      @Override
      protected String createQuery() {
        // The name is bound both as the new value and as the WHERE key, so an update never renames
        // a row, only sets its count.
        return "UPDATE OR ABORT `config_dialog_table` SET `name` = ?,`click_count` = ? WHERE `name` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement s, ConfigDialogEntity e) {
        s.bindString(1, e.getName());
        s.bindLong(2, e.getCount());
        s.bindString(3, e.getName());
      }
    };
  }

  @Override
  public ConfigDialogEntity findByName(String name) {
    // The 1 is the number of bind arguments. acquire takes a pooled query, which release in the
    // finally returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM config_dialog_table WHERE name = ?", 1);
    _statement.bindString(1, name);
    __db.assertNotSuspendingTransaction();
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      // With no matching row the result is null. Because name is the primary key, at most one row
      // can match.
      if (!c.moveToFirst()) {
        return null;
      }
      // Columns are looked up by name, and a missing column throws.
      return new ConfigDialogEntity(
          c.getString(CursorUtil.getColumnIndexOrThrow(c, "name")),
          c.getInt(CursorUtil.getColumnIndexOrThrow(c, "click_count")));
    } finally {
      c.close();
      // The cursor is closed and the statement released on both the return path and an exception.
      _statement.release();
    }
  }

  @Override
  public void insert(ConfigDialogEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls back
      // and the table stays unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void update(ConfigDialogEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose name has no row changes nothing and throws nothing.
      __updateAdapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: both columns map straight to TEXT and INTEGER.
    return Collections.emptyList();
  }
}

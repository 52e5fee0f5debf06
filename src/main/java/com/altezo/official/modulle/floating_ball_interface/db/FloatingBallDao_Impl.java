/*
 * Carries out FloatingBallDao against a RoomDatabase with hand-bound SQLite statements. replaceAll
 * deletes every row and inserts the given balls inside one transaction, so the stored set changes
 * as a whole. getByTab reads the balls of one tab ordered by place, mapping each column by name
 * into a FloatingBallEntity. The insert statement and the delete statement are each prepared once
 * and reused for the instance's life.
 */
package com.altezo.official.modulle.floating_ball_interface.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Written by hand the way room-compiler 2.6 generates it (no annotation processor in this build). */
public final class FloatingBallDao_Impl implements FloatingBallDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FloatingBallEntity> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FloatingBallDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<FloatingBallEntity>(__db) {
      @Override
      protected String createQuery() {
        // The seventeen placeholders match the bind indexes below in order, from 1 for id through
        // 17 for slide_close. A column added here needs a matching bind at the same index.
        return "INSERT OR REPLACE INTO `floating_ball_tab` (`id`,`jump_type`,`jump_url`,`jump_pkg`,`can_close`,`permanent`,`close_time`,`width`,`height`,`image`,`place`,`subscript`,`title`,`tab_name`,`install_after_effect`,`delay_display`,`slide_close`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement s, FloatingBallEntity e) {
        s.bindLong(1, e.getId());
        // bindString on Android's SQLite statements rejects null, so each string field of the
        // entity must hold a value.
        s.bindString(2, e.getJumpType());
        s.bindString(3, e.getJumpUrl());
        s.bindString(4, e.getJumpPkg());
        s.bindLong(5, e.getCanClose());
        s.bindLong(6, e.getPermanent());
        s.bindLong(7, e.getCloseTime());
        s.bindLong(8, e.getWidth());
        s.bindLong(9, e.getHeight());
        s.bindString(10, e.getImage());
        s.bindLong(11, e.getPlace());
        s.bindString(12, e.getSubscript());
        s.bindString(13, e.getTitle());
        s.bindString(14, e.getTabName());
        s.bindLong(15, e.getInstallAfterEffect());
        s.bindLong(16, e.getDelayDisplay());
        s.bindLong(17, e.getSlideClose());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM floating_ball_tab";
      }
    };
  }

  @Override
  public void replaceAll(List<FloatingBallEntity> balls) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Delete and insert share one transaction, so a failure in either rolls back both and leaves
    // the previous balls in place.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __insertionAdapter.insert(balls);
      // Reached only when both steps succeed; without it, endTransaction rolls the changes back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared delete statement is released for reuse even when the transaction fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FloatingBallEntity> getByTab(String tabName) {
    // Taken from Room's query pool with one argument slot, and returned to the pool by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM floating_ball_tab WHERE tab_name = ? ORDER BY place", 1);
    _statement.bindString(1, tabName);
    __db.assertNotSuspendingTransaction();
    // With false and null, the cursor is read directly, without copying and with no cancellation
    // signal.
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count, so it does not grow while filling. A tab with no
      // stored balls yields an empty list.
      final List<FloatingBallEntity> _result = new ArrayList<FloatingBallEntity>(c.getCount());
      while (c.moveToNext()) {
        _result.add(new FloatingBallEntity(
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "id")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "jump_type")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "jump_url")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "jump_pkg")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "can_close")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "permanent")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "close_time")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "width")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "height")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "image")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "place")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "subscript")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "title")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "tab_name")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "install_after_effect")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "delay_display")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "slide_close"))));
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when reading a column throws,
      // for example on a column missing from the table.
      c.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column is bound and read as a long, an int or a
   * string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

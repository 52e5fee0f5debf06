/*
 * Implements TrendingMsgDao on a RoomDatabase. Batch inserts use INSERT OR IGNORE inside one
 * transaction, and show-status updates reuse one shared prepared statement. due and getAll both
 * read through the private query helper, which maps each cursor row by column name. The insertion
 * adapter and the update statement are built once in the constructor and reused on every call.
 * Each public method first calls assertNotSuspendingTransaction, so it must not run inside a
 * suspending Room transaction.
 */
package com.altezo.official.module.push_impl.data.db;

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
public final class TrendingMsgDao_Impl implements TrendingMsgDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every batch; bind fills the fifteen placeholders of the INSERT
   * column list in order.
   */
  private final EntityInsertionAdapter<TrendingMsgEntity> __insertionAdapter;

  /**
   * One compiled UPDATE shared across calls; setShowStatus acquires it and must release it after
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetShowStatus;

  public TrendingMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<TrendingMsgEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves a row whose id already exists untouched, including its show_status, so
        // re-inserting an item already marked shown does not make it due again.
        return "INSERT OR IGNORE INTO `trending_msg_table` (`id`,`type`,`style`,`show_type`,`title`,`msg`,`show_begin_timestamp`,`show_end_timestamp`,`image`,`action`,`show_float_notification`,`play_icon`,`item_id`,`reach_time`,`show_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement s, TrendingMsgEntity e) {
        // Indexes are 1-based and follow the column list above, e.g. index 7 is
        // show_begin_timestamp; a shifted index would store values in the wrong columns.
        s.bindLong(1, e.getId());
        s.bindString(2, e.getType());
        s.bindString(3, e.getStyle());
        s.bindLong(4, e.getShowType());
        s.bindString(5, e.getTitle());
        s.bindString(6, e.getMsg());
        s.bindLong(7, e.getShowBeginTimestamp());
        s.bindLong(8, e.getShowEndTimestamp());
        s.bindString(9, e.getImage());
        s.bindString(10, e.getAction());
        s.bindLong(11, e.getShowFloatNotification());
        s.bindLong(12, e.getPlayIcon());
        s.bindString(13, e.getItemId());
        s.bindLong(14, e.getReachTime());
        s.bindLong(15, e.getShowStatus());
      }
    };
    this.__preparedStmtOfSetShowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 the row id, matching the bind order in
        // setShowStatus.
        return "UPDATE trending_msg_table SET show_status = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(List<TrendingMsgEntity> messages) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so an exception part-way rolls back every row of the
    // batch; ignored conflicts do not throw.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, endTransaction rolls the batch back.
      __db.endTransaction();
    }
  }

  @Override
  public List<TrendingMsgEntity> due(long now) {
    // now is bound once for each placeholder, and both edges are inclusive: an item with begin 100
    // and end 200 is due at 100 and at 200 but not at 201.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM trending_msg_table WHERE show_status = 0 AND show_begin_timestamp <= ? AND show_end_timestamp >= ?", 2);
    _statement.bindLong(1, now);
    _statement.bindLong(2, now);
    // query closes the cursor and releases this statement.
    return query(_statement);
  }

  @Override
  public void setShowStatus(long id, int status) {
    __db.assertNotSuspendingTransaction();
    // The status and id are bound before the transaction opens; the transaction wraps only the
    // execute.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetShowStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // The changed-row count is dropped, so an unknown id changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next caller can reuse
      // it.
      __preparedStmtOfSetShowStatus.release(_stmt);
    }
  }

  @Override
  public List<TrendingMsgEntity> getAll() {
    // No placeholders, so the argument count is 0; the SQL sets no row order.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM trending_msg_table", 0));
  }

  private List<TrendingMsgEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor's row count up front.
      final List<TrendingMsgEntity> _result = new ArrayList<TrendingMsgEntity>(c.getCount());
      while (c.moveToNext()) {
        // Columns are found by name, so the order of SELECT * does not matter; a missing column
        // makes getColumnIndexOrThrow throw.
        _result.add(new TrendingMsgEntity(
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "id")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "type")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "style")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "show_type")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "title")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "msg")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "show_begin_timestamp")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "show_end_timestamp")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "image")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "action")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "show_float_notification")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "play_icon")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "item_id")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "reach_time")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "show_status"))));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping throws.
      c.close();
      _statement.release();
    }
  }

  /**
   * Every column is a plain long, int or string, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

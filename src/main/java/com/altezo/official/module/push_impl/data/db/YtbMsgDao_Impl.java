/*
 * Implements PushMsgDao on a RoomDatabase for received push messages. insert stores one message in
 * its own transaction and returns the new row id. getAll maps every row, ordered by id, into a
 * YtbMsgEntity by column name. setShowStatus updates a row by its message id, not its row id. The
 * constructor builds the insertion adapter and the shared update statement once.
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

/**
 * The DAO of ytb_msg_table, written by hand the way room-compiler 2.6 generates it (no annotation
 * processor in this build).
 */
public final class YtbMsgDao_Impl implements PushMsgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YtbMsgEntity> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfSetShowStatus;

  public YtbMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<YtbMsgEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns the entity's default id of 0 into NULL, so SQLite assigns the next
        // id. OR IGNORE, together with the unique index on message_id, drops a second message that
        // has the same message_id.
        return "INSERT OR IGNORE INTO `ytb_msg_table` (`id`,`message_id`,`type`,`avatar`,`sent_time`,`video_id`,`video_url`,`image`,`desc`,`record_params`,`reach_time`,`show_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement s, YtbMsgEntity e) {
        s.bindLong(1, e.getId());
        s.bindString(2, e.getMessageId());
        s.bindString(3, e.getType());
        s.bindString(4, e.getAvatar());
        s.bindString(5, e.getSentTime());
        s.bindString(6, e.getVideoId());
        s.bindString(7, e.getVideoUrl());
        s.bindString(8, e.getImage());
        s.bindString(9, e.getDesc());
        s.bindString(10, e.getRecordParams());
        s.bindLong(11, e.getReachTime());
        s.bindLong(12, e.getShowStatus());
      }
    };
    this.__preparedStmtOfSetShowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE ytb_msg_table SET show_status = ? WHERE message_id = ?";
      }
    };
  }

  @Override
  public long insert(YtbMsgEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Recording the same message_id twice yields a positive row id the first time and -1 the
      // second, when the insert is ignored.
      final long _result = __insertionAdapter.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs finally, so the transaction ends after it is marked
      // successful.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<YtbMsgEntity> getAll() {
    // Ids only grow as rows are inserted, so ORDER BY id lists messages oldest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ytb_msg_table ORDER BY id", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      final List<YtbMsgEntity> _result = new ArrayList<YtbMsgEntity>(c.getCount());
      while (c.moveToNext()) {
        // Columns are found by name; a missing column makes getColumnIndexOrThrow throw.
        _result.add(new YtbMsgEntity(
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "id")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "message_id")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "type")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "avatar")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "sent_time")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "video_id")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "video_url")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "image")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "desc")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "record_params")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "reach_time")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "show_status"))));
      }
      return _result;
    } finally {
      // Both run even when mapping a row throws, so the cursor and pooled statement are never left
      // open.
      c.close();
      _statement.release();
    }
  }

  @Override
  public void setShowStatus(String messageId, int status) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction and released after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetShowStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindString(2, messageId);
    __db.beginTransaction();
    try {
      // A messageId with no stored row updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetShowStatus.release(_stmt);
    }
  }

  /**
   * All columns are plain longs, ints and strings, so no converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

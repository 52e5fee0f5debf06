/*
 * Implements NTMessageDao over a RoomDatabase. One insertion adapter writes batches, one shared
 * update statement sets a message's status, and a private helper turns the cursor of due and
 * getAll into entities. Both writes run in a transaction. Every method first asserts that it is
 * not inside a suspending transaction. getRequiredConverters returns an empty list, since each
 * column maps straight to a string, int or long.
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
public final class NTMessageDao_Impl implements NTMessageDao {
  private final RoomDatabase __db;

  /**
   * Builds the insert statement once and binds each entity in turn.
   */
  private final EntityInsertionAdapter<NTMessageEntity> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  public NTMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<NTMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE carries out the DAO's IGNORE strategy: a row that conflicts is skipped, so a
        // message stored before keeps its row and status.
        return "INSERT OR IGNORE INTO `nt_message_table` (`message_id`,`notification_id`,`image`,`title`,`desc`,`place`,`style`,`reach_time`,`start_time`,`end_time`,`action`,`action_info`,`vibrator`,`ring`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement s, NTMessageEntity e) {
        // The bind indexes follow the column list above, 1 for message_id through 15 for status;
        // moving one shifts every value after it.
        s.bindString(1, e.getMessageId());
        s.bindLong(2, e.getNotificationId());
        s.bindString(3, e.getImage());
        s.bindString(4, e.getTitle());
        s.bindString(5, e.getDesc());
        s.bindLong(6, e.getPlace());
        s.bindLong(7, e.getStyle());
        s.bindLong(8, e.getReachTime());
        s.bindLong(9, e.getStartTime());
        s.bindLong(10, e.getEndTime());
        s.bindString(11, e.getAction());
        s.bindString(12, e.getActionInfo());
        s.bindLong(13, e.getVibrator());
        s.bindLong(14, e.getRing());
        s.bindLong(15, e.getStatus());
      }
    };
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE nt_message_table SET status = ? WHERE message_id = ?";
      }
    };
  }

  @Override
  public void insert(List<NTMessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: an exception midway commits none of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NTMessageEntity> due(long now) {
    // The same now is bound to both placeholders, and both ends match: with now 1000, a message
    // from 900 to 1000 is due and one that ended at 999 is not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nt_message_table WHERE status = 0 AND start_time <= ? AND end_time >= ?", 2);
    _statement.bindLong(1, now);
    _statement.bindLong(2, now);
    return query(_statement);
  }

  @Override
  public void setStatus(String messageId, int status) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared across calls: it is bound here and given back in finally, so the
    // next call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindString(2, messageId);
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored: an unknown id changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetStatus.release(_stmt);
    }
  }

  @Override
  public List<NTMessageEntity> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM nt_message_table", 0));
  }

  private List<NTMessageEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's count sizes the list in advance.
      final List<NTMessageEntity> _result = new ArrayList<NTMessageEntity>(c.getCount());
      while (c.moveToNext()) {
        // Columns are found by name on each row, and a missing one throws; the arguments follow
        // the order of the entity's constructor.
        _result.add(new NTMessageEntity(
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "message_id")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "notification_id")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "image")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "title")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "desc")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "place")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "style")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "reach_time")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "start_time")),
            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "end_time")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "action")),
            c.getString(CursorUtil.getColumnIndexOrThrow(c, "action_info")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "vibrator")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "ring")),
            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "status"))));
      }
      return _result;
    } finally {
      // Runs even when reading throws: the cursor is closed and the query is handed back to Room's
      // pool.
      c.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

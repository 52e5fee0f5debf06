/*
 * Runs LocalRecentDao's three operations on local_recent_table through Room's helper classes. The
 * insert adapter and the clear statement are built once in the constructor and reused on every
 * call. Each write runs in its own transaction, and the read binds its limit and maps rows to
 * LocalRecentEntity by column name.
 */
package com.altezo.official.module.history_impl.local_recent.db;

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
public final class LocalRecentDao_Impl implements LocalRecentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalRecentEntity> __insertionAdapterOfLocalRecentEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LocalRecentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalRecentEntity = new EntityInsertionAdapter<LocalRecentEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a play whose key is already stored overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `local_recent_table` (`video_id`,`title`,`channel_name`,`duration`,`played_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LocalRecentEntity entity) {
        // Placeholders are bound 1 to 5 in the order of the column list in createQuery.
        statement.bindString(1, entity.getVideoId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getChannelName());
        statement.bindString(4, entity.getDuration());
        statement.bindLong(5, entity.getPlayedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM local_recent_table";
      }
    };
  }

  @Override
  public void insert(LocalRecentEntity recent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalRecentEntity.insert(recent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalRecentEntity> recent(int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_recent_table ORDER BY played_at DESC LIMIT ?", 1);
    // With a limit of 10 the query returns at most the ten rows with the latest played_at, newest
    // first; a limit above the row count returns every row.
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes come from column names, so they hold whatever order the table's columns have; a
      // missing column throws.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _channel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _duration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _playedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_at");
      final List<LocalRecentEntity> _result = new ArrayList<LocalRecentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new LocalRecentEntity(_cursor.getString(_id), _cursor.getString(_title),
            _cursor.getString(_channel), _cursor.getString(_duration), _cursor.getLong(_playedAt)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls; releasing it in the outer finally hands it back
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field is a string or a long.
    return Collections.emptyList();
  }
}

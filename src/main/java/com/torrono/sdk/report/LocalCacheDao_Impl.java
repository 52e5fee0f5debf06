/*
 * Implements the cached-event DAO on Room's runtime classes. An insertion adapter holds the INSERT
 * OR REPLACE statement and binds each entity's three fields to it. insert runs the adapter inside
 * a transaction. getAll binds its flag into a pooled query and maps each cursor row back to a
 * LocalCache.
 */
package com.torrono.sdk.report;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Written by hand the way room-compiler 2.6 generates it (no annotation processor in this build). */
public final class LocalCacheDao_Impl implements LocalCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalCache> __insertionAdapterOfLocalCache;

  public LocalCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement and reuses it for every insert through this DAO.
    this.__insertionAdapterOfLocalCache = new EntityInsertionAdapter<LocalCache>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LocalCache` (`time_index`,`data_json`,`is_error_db`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LocalCache entity) {
        statement.bindLong(1, entity.timeIndex);
        // A null JSON string is stored as SQL NULL, and getAll reads it back as null.
        if (entity.dataJson == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.dataJson);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, the same encoding getAll
        // binds.
        statement.bindLong(3, entity.isErrorDb ? 1 : 0);
      }
    };
  }

  @Override
  public void insert(LocalCache cache) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalCache.insert(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalCache> getAll(boolean error) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalCache WHERE is_error_db = ? ORDER BY time_index", 1);
    // true binds 1 and false binds 0, matching how the insert stored the flag.
    _statement.bindLong(1, error ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking the indexes up by name keeps the mapping right whatever the column order; a
      // missing column throws.
      final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
      final int _cursorIndexOfIsErrorDb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_error_db");
      final List<LocalCache> _result = new ArrayList<LocalCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Any non-zero stored flag reads back as true.
        _result.add(new LocalCache(_cursor.getLong(_cursorIndexOfTimeIndex),
            _cursor.isNull(_cursorIndexOfDataJson) ? null : _cursor.getString(_cursorIndexOfDataJson),
            _cursor.getInt(_cursorIndexOfIsErrorDb) != 0));
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to Room's pool happen even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

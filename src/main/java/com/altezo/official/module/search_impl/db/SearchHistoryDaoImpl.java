/*
 * Runs the search history queries through Room on the calling thread. The insert adapter and both
 * delete statements are built once in the constructor and reused by every call. Each write runs in
 * a transaction that is marked successful only after its statement runs, so an exception ends it
 * without committing. Every method first asserts it is not inside a suspending transaction.
 */
package com.altezo.official.module.search_impl.db;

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
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Since search_content is the primary key, saving a query already stored replaces its row:
    // saving "cats" at 2000 after saving it at 1000 leaves one row with 2000.
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `search_history_table` (`search_content`,`update_time`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, History entity) {
        // Bind indexes are 1-based, in the order of the column list.
        stmt.bindString(1, entity.getSearchContent());
        stmt.bindLong(2, entity.getUpdateTime());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_history_table WHERE search_content = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_history_table";
      }
    };
  }

  @Override
  public void save(History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<History> getAll() {
    // The query has no bind arguments, hence the count of 0; it is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history_table ORDER BY update_time DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up once by name before the loop; throws if either column is missing from the
      // result.
      final int content = CursorUtil.getColumnIndexOrThrow(c, "search_content");
      final int time = CursorUtil.getColumnIndexOrThrow(c, "update_time");
      // Sized to the row count.
      final List<History> _result = new ArrayList<History>(c.getCount());
      while (c.moveToNext()) {
        _result.add(new History(c.getString(content), c.getLong(time)));
      }
      return _result;
    } finally {
      c.close();
      _statement.release();
    }
  }

  @Override
  public void delete(String content) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared: it is bound here and released in finally after the
    // transaction ends, so the next delete can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, content);
    __db.beginTransaction();
    try {
      // A query that is not stored deletes no rows, which is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Empty: both columns map straight to SQLite types without converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

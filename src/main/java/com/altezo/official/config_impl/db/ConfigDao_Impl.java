/*
 * Implements ConfigDao over a RoomDatabase. Inserts go through a prepared insert-or-replace
 * statement inside a transaction, and both reads run a SQL query whose rows the shared query
 * helper turns into SectionEntity objects. The insertion adapter is built once in the constructor
 * and reused for every insert, while read statements are acquired on each call and released once
 * the cursor has been read.
 */
package com.altezo.official.config_impl.db;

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
public final class ConfigDao_Impl implements ConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SectionEntity> __insertionAdapterOfSectionEntity;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the three columns in the order the INSERT lists them, and OR REPLACE makes a second
    // insert with the same sectionKey overwrite the stored row instead of failing.
    this.__insertionAdapterOfSectionEntity = new EntityInsertionAdapter<SectionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `config_section_table` (`sectionKey`,`section_content`,`update_time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SectionEntity entity) {
        statement.bindString(1, entity.getSectionKey());
        statement.bindString(2, entity.getSectionContent());
        statement.bindLong(3, entity.getUpdateTime());
      }
    };
  }

  @Override
  public void insert(SectionEntity section) {
    __db.assertNotSuspendingTransaction();
    // The transaction is ended in finally, so an insert that throws before
    // setTransactionSuccessful is rolled back instead of leaving the transaction open.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSectionEntity.insert(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SectionEntity getSection(String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM config_section_table WHERE sectionKey = ?", 1);
    _statement.bindString(1, key);
    final List<SectionEntity> _result = query(_statement);
    // sectionKey is the primary key, so at most one row matches, and an unknown key gives an empty
    // list and so null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<SectionEntity> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM config_section_table", 0));
  }

  /** Runs the query and reads each row as a section. */
  private List<SectionEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a table that lacks one of them throws here instead of
      // reading the wrong data.
      final int _cursorIndexOfSectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionKey");
      final int _cursorIndexOfSectionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "section_content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<SectionEntity> _result = new ArrayList<SectionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SectionEntity(_cursor.getString(_cursorIndexOfSectionKey),
            _cursor.getString(_cursorIndexOfSectionContent), _cursor.getLong(_cursorIndexOfUpdateTime)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Reads and writes fission_vip_coins_table through Room's low-level query and statement classes.
 * getAll maps each row to a CoinRecord by column position, and replaceAll swaps the table's whole
 * contents for a new list inside one transaction.
 */
package com.altezo.official.module.fission_impl.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.altezo.official.module.fission_impl.coins.CoinSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of fission_vip_coins_table, written by hand the way room-compiler 2.6 generates it (no
 * annotation processor in this build).
 */
public final class CoinsTaskDao_Impl implements CoinsTaskDao {
  private final RoomDatabase __db;

  public CoinsTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<CoinRecord> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fission_vip_coins_table", 0);
    // Columns are read by position, 0 to 11, matching the order of the CREATE TABLE in
    // CoinsTaskDatabase_Impl; reordering that table's columns would shift every field.
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CoinRecord> result = new ArrayList<CoinRecord>(c.getCount());
      while (c.moveToNext()) {
        // CoinSource.valueOf throws IllegalArgumentException for a reward_type that no enum
        // constant has, which ends the whole read; completed and claimed are stored as 0 or 1.
        result.add(new CoinRecord(c.getString(0), c.getString(1), c.getString(2), CoinSource.valueOf(c.getString(3)),
            c.getLong(4), c.getInt(5), c.getInt(6), c.getInt(7) != 0, c.getInt(8) != 0,
            c.getString(9), c.getString(10), c.getString(11)));
      }
      return result;
    } finally {
      c.close();
      _statement.release();
    }
  }

  @Override
  public void replaceAll(List<CoinRecord> records) {
    __db.beginTransaction();
    try {
      final SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
      // Deleting first leaves the table holding just the given records; an empty list leaves it
      // empty.
      db.execSQL("DELETE FROM fission_vip_coins_table");
      final SupportSQLiteStatement s = db.compileStatement("INSERT OR REPLACE INTO `fission_vip_coins_table` (`id`,`source`,`title`,`reward_type`,`amount`,`progress`,`target`,`completed`,`claimed`,`task_ext`,`task_id`,`refer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
      try {
        // With INSERT OR REPLACE, two records sharing an id leave only the later one.
        for (CoinRecord r : records) {
          s.bindString(1, r.getId());
          s.bindString(2, r.getSource());
          s.bindString(3, r.getTitle());
          s.bindString(4, r.getRewardType().name());
          s.bindLong(5, r.getAmount());
          s.bindLong(6, r.getProgress());
          s.bindLong(7, r.getTarget());
          s.bindLong(8, r.getCompleted() ? 1 : 0);
          s.bindLong(9, r.getClaimed() ? 1 : 0);
          s.bindString(10, r.getTaskExt());
          s.bindString(11, r.getTaskId());
          s.bindString(12, r.getRefer());
          s.executeInsert();
        }
      } finally {
        try {
          s.close();
        } catch (Exception ignored) {
        }
      }
      // Without this mark endTransaction rolls back, so an exception during any insert restores
      // the old rows.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

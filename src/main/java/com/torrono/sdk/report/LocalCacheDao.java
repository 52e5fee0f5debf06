/*
 * Room's access to the cached event rows: inserting rows, and reading either the error rows or the
 * others.
 */
package com.torrono.sdk.report;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The cached ad events, oldest first. */
@Dao
public interface LocalCacheDao {

    /**
     * A row with an existing time key replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalCache cache);

    @Query("SELECT * FROM LocalCache WHERE is_error_db = :error ORDER BY time_index")
    List<LocalCache> getAll(boolean error);
}

package com.altezo.official.module.history_impl.local_recent.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The videos played on this device. */
@Dao
interface LocalRecentDao {

    /** Stores the play, in place of an earlier play of the same video. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recent: LocalRecentEntity)

    /** The [limit] videos played last, the latest first. */
    @Query("SELECT * FROM local_recent_table ORDER BY played_at DESC LIMIT :limit")
    fun recent(limit: Int): List<LocalRecentEntity>

    @Query("DELETE FROM local_recent_table")
    fun clear()
}

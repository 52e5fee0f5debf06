package com.altezo.official.module.search_impl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchHistoryDao {

    /** Saves a query; searching it again moves it to the top. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(history: History)

    /** The queries, the latest first. */
    @Query("SELECT * FROM search_history_table ORDER BY update_time DESC")
    fun getAll(): List<History>

    @Query("DELETE FROM search_history_table WHERE search_content = :content")
    fun delete(content: String)

    @Query("DELETE FROM search_history_table")
    fun clear()
}

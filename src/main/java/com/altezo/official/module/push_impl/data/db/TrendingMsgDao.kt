package com.altezo.official.module.push_impl.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TrendingMsgDao {

    /** Stores new items; one already stored keeps its row and show status. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(messages: List<TrendingMsgEntity>)

    /** The items not shown yet whose show time has come and not passed. */
    @Query("SELECT * FROM trending_msg_table WHERE show_status = 0 AND show_begin_timestamp <= :now AND show_end_timestamp >= :now")
    fun due(now: Long): List<TrendingMsgEntity>

    @Query("UPDATE trending_msg_table SET show_status = :status WHERE id = :id")
    fun setShowStatus(id: Long, status: Int)

    @Query("SELECT * FROM trending_msg_table")
    fun getAll(): List<TrendingMsgEntity>
}

package com.altezo.official.module.push_impl.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NTMessageDao {

    /** Stores new messages; one already stored keeps its row and status. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(messages: List<NTMessageEntity>)

    /** The messages still to show whose time has come and not passed. */
    @Query("SELECT * FROM nt_message_table WHERE status = 0 AND start_time <= :now AND end_time >= :now")
    fun due(now: Long): List<NTMessageEntity>

    @Query("UPDATE nt_message_table SET status = :status WHERE message_id = :messageId")
    fun setStatus(messageId: String, status: Int)

    @Query("SELECT * FROM nt_message_table")
    fun getAll(): List<NTMessageEntity>
}

package com.altezo.official.module.push_impl.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The received push messages (ytb_msg_table). */
@Dao
interface PushMsgDao {

    /** The row id, or -1 when a message with that id is already stored. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(message: YtbMsgEntity): Long

    @Query("SELECT * FROM ytb_msg_table ORDER BY id")
    fun getAll(): List<YtbMsgEntity>

    @Query("UPDATE ytb_msg_table SET show_status = :status WHERE message_id = :messageId")
    fun setShowStatus(messageId: String, status: Int)
}

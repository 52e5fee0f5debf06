package com.altezo.official.module.push_impl.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A push message as it was received, one a message id. */
@Entity(tableName = "ytb_msg_table", indices = [Index(value = ["message_id"], unique = true)])
data class YtbMsgEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "message_id") val messageId: String,
    val type: String,
    val avatar: String = "",
    @ColumnInfo(name = "sent_time") val sentTime: String,
    @ColumnInfo(name = "video_id") val videoId: String,
    @ColumnInfo(name = "video_url") val videoUrl: String = "",
    val image: String = "",
    val desc: String = "",
    @ColumnInfo(name = "record_params") val recordParams: String,
    @ColumnInfo(name = "reach_time") val reachTime: Long,
    @ColumnInfo(name = "show_status") val showStatus: Int = 0
)

package com.altezo.official.module.history_impl.local_recent.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A video played on this device, and when it was last played. */
@Entity(tableName = "local_recent_table")
data class LocalRecentEntity(
    @PrimaryKey @ColumnInfo(name = "video_id") val videoId: String,
    val title: String,
    @ColumnInfo(name = "channel_name") val channelName: String,
    val duration: String,
    @ColumnInfo(name = "played_at") val playedAt: Long,
)

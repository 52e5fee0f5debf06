package com.altezo.official.module.push_impl.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A trending item offered as a notification between its show timestamps, once. */
@Entity(tableName = "trending_msg_table")
data class TrendingMsgEntity(
    @PrimaryKey val id: Long,
    val type: String,
    val style: String,
    @ColumnInfo(name = "show_type") val showType: Int,
    val title: String,
    val msg: String,
    @ColumnInfo(name = "show_begin_timestamp") val showBeginTimestamp: Long,
    @ColumnInfo(name = "show_end_timestamp") val showEndTimestamp: Long,
    val image: String,
    val action: String,
    @ColumnInfo(name = "show_float_notification") val showFloatNotification: Int,
    @ColumnInfo(name = "play_icon") val playIcon: Int,
    @ColumnInfo(name = "item_id") val itemId: String,
    @ColumnInfo(name = "reach_time") val reachTime: Long,
    @ColumnInfo(name = "show_status") val showStatus: Int
)

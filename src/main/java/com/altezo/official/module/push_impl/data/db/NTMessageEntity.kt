package com.altezo.official.module.push_impl.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A notification message the remote config schedules: shown between [startTime] and [endTime]
 * while its [status] is [NEW]; [action] and [actionInfo] say what a tap opens.
 */
@Entity(tableName = "nt_message_table")
data class NTMessageEntity(
    @PrimaryKey @ColumnInfo(name = "message_id") val messageId: String,
    @ColumnInfo(name = "notification_id") val notificationId: Int,
    val image: String,
    val title: String,
    val desc: String,
    val place: Int,
    val style: Int,
    @ColumnInfo(name = "reach_time") val reachTime: Long,
    @ColumnInfo(name = "start_time") val startTime: Long,
    @ColumnInfo(name = "end_time") val endTime: Long,
    val action: String,
    @ColumnInfo(name = "action_info") val actionInfo: String,
    val vibrator: Int,
    val ring: Int,
    val status: Int
) {
    companion object {
        const val NEW = 0
        const val SHOWN = 1
    }
}

package com.altezo.official.module.search_impl.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A query the user searched for, and when it was last searched (ms). */
@Entity(tableName = "search_history_table")
data class History(
    @PrimaryKey @ColumnInfo(name = "search_content") val searchContent: String,
    @ColumnInfo(name = "update_time") val updateTime: Long,
)

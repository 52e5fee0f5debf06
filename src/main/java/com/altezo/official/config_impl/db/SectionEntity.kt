package com.altezo.official.config_impl.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One cached section of the remote config: its content as served, and when it was stored. */
@Entity(tableName = "config_section_table")
data class SectionEntity(
    @PrimaryKey val sectionKey: String,
    @ColumnInfo(name = "section_content") val sectionContent: String,
    @ColumnInfo(name = "update_time") val updateTime: Long
)

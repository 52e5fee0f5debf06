package com.altezo.official.modulle.floating_ball_interface.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A floating ball the remote config offers on one tab: its image or title, its size (dp), and
 * what a tap opens ([jumpUrl], in [jumpPkg] when set).
 */
@Entity(tableName = "floating_ball_tab")
data class FloatingBallEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "jump_type") val jumpType: String,
    @ColumnInfo(name = "jump_url") val jumpUrl: String,
    @ColumnInfo(name = "jump_pkg") val jumpPkg: String,
    @ColumnInfo(name = "can_close") val canClose: Int,
    val permanent: Int,
    @ColumnInfo(name = "close_time") val closeTime: Long,
    val width: Int,
    val height: Int,
    val image: String,
    val place: Int,
    val subscript: String,
    val title: String,
    @ColumnInfo(name = "tab_name") val tabName: String,
    @ColumnInfo(name = "install_after_effect") val installAfterEffect: Int,
    @ColumnInfo(name = "delay_display") val delayDisplay: Long,
    @ColumnInfo(name = "slide_close") val slideClose: Int
)

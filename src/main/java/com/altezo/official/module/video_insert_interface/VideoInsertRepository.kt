package com.altezo.official.module.video_insert_interface

import wx.CommentItem

/** A promoted comment placed first in a playlist's comments. */
class VideoInsert(val item: CommentItem)

/** The promoted comments configured for a playlist. */
class VideoInsertInfo(val inserts: List<VideoInsert>)

/**
 * The promoted comments of a playlist. The remote config the inserts come from configures none for
 * comments, so every playlist has none.
 */
object VideoInsertRepository {
    suspend fun fetch(playlistId: String): VideoInsertInfo = VideoInsertInfo(emptyList())
}

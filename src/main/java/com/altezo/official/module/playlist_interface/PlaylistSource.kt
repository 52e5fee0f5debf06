package com.altezo.official.module.playlist_interface

import java.io.Serializable

/** What is added to playlists: one video, or a list of videos (a play queue) that can only be added. */
sealed class PlaylistSource(val videoIds: List<String>) : Serializable {

    class VideoPlaylistSource(videoId: String) : PlaylistSource(listOf(videoId))

    /** Videos added together; a playlist that holds them all can't have them removed from here. */
    class ReadOnlyPlaylistSource(videoIds: List<String>) : PlaylistSource(videoIds)

    companion object {
        @JvmStatic
        fun fromVideoId(videoId: String): PlaylistSource = VideoPlaylistSource(videoId)
    }
}

package com.altezo.official.module.playlist_interface

import java.io.Serializable
import playlistinfo.PlaylistInfo

/** What is added to playlists: one video, or a list of videos (a play queue) that can only be added. */
sealed class PlaylistSource(val videoIds: List<String>) : Serializable {

    class VideoPlaylistSource(videoId: String) : PlaylistSource(listOf(videoId))

    /** Videos added together; a playlist that holds them all can't have them removed from here. */
    class ReadOnlyPlaylistSource(videoIds: List<String>) : PlaylistSource(videoIds)

    companion object {
        @JvmStatic
        fun fromVideoId(videoId: String): PlaylistSource = VideoPlaylistSource(videoId)

        @JvmStatic
        fun fromId(videoId: String): PlaylistSource = fromVideoId(videoId)

        /** The videos of a playlist the site put together, to add them all. */
        @JvmStatic
        fun fromPlaylistInfo(info: PlaylistInfo): PlaylistSource = ReadOnlyPlaylistSource(info.entries.map { it.videoId })

        @JvmStatic
        fun fromExtractor(info: PlaylistInfo): PlaylistSource = fromPlaylistInfo(info)
    }
}

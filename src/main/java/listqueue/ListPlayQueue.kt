package listqueue

import playqueue.PlayQueue
import playqueue.PlayQueueItem
import stream.PlaylistInfo

/** A queue of a playlist's tracks, playing the one a stream was opened on. */
class ListPlayQueue private constructor(val playlistId: String, streams: List<PlayQueueItem>, index: Int) : PlayQueue(streams, index) {

    companion object {
        fun from(info: PlaylistInfo): ListPlayQueue? =
            info.tracks.takeIf { it.isNotEmpty() }?.let { tracks ->
                ListPlayQueue(info.id, tracks.map { PlayQueueItem(it.videoId, it.title, it.artist) }, info.index.coerceIn(tracks.indices))
            }
    }
}

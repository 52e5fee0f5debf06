package playqueue

import stream.StreamInfo

/** A video of a play queue: its id, title and artist. */
class PlayQueueItem(val videoId: String, val title: String, val artist: String)

/** What the player plays: its videos in order, and the one playing. */
abstract class PlayQueue(val streams: List<PlayQueueItem>, val index: Int) {

    val item: PlayQueueItem get() = streams[index]

    val size: Int get() = streams.size
}

/** A queue of one stream. */
class ShareMyselfDataSource(info: StreamInfo) : PlayQueue(listOf(PlayQueueItem(info.videoId, info.title, info.artist)), 0)

package playqueue

import playlistinfo.PlaylistStreamItem
import stream.StreamInfo

/** One video of a play queue: its id, title and artist, and whether the site lacks it. Pages name its fields as properties or as functions. */
class PlayQueueItem(videoId: String, val title: String, val artist: String = "", unavailable: Boolean = false) {

    val videoId: String = videoId

    fun videoId() = videoId

    @get:JvmName("unavailable")
    val isUnavailable: Boolean = unavailable

    fun isUnavailable() = isUnavailable

    /** Whether [entry], a row of a playlist, is this video. */
    fun matches(entry: PlaylistStreamItem) = entry.videoId == videoId
}

/**
 * The videos the player plays, in order, and the one it plays now. Items are told apart by
 * identity: a video that stands twice in a queue is two items. Each change is told to the
 * player that plays the queue.
 */
open class PlayQueue(items: List<PlayQueueItem>, index: Int) {

    val streams: MutableList<PlayQueueItem> = items.toMutableList()

    var index: Int = index.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        private set

    /** The key the player knows the queue by, and the page that started it. */
    var key = ""
    var from = ""

    /** Told after each change (the player that plays the queue listens). */
    var onChanged: (() -> Unit)? = null

    open val isShuffled: Boolean get() = false

    /** The item playing; a queue is never empty while it plays. */
    val item: PlayQueueItem get() = streams[index]

    fun currentItem(): PlayQueueItem? = streams.getOrNull(index)

    val currentIndex: Int get() = index

    fun currentIndex() = index

    val size: Int get() = streams.size

    fun size() = size

    fun isEmpty() = streams.isEmpty()

    /** The position of [item] (this very item), or -1. */
    fun indexOf(item: PlayQueueItem) = streams.indexOfFirst { it === item }

    /** Whether the queue is a playlist the account saved. */
    open fun isLiked() = false

    val playingId: String get() = currentItem()?.videoId.orEmpty()

    val videoIds: List<String> get() = streams.map { it.videoId }

    /** Takes the item at [position] out; the item playing stays the one playing, or the next takes its place. */
    fun remove(position: Int) {
        if (position !in streams.indices) return
        streams.removeAt(position)
        if (position < index || index >= streams.size) index = (index - 1).coerceAtLeast(0)
        onChanged?.invoke()
    }

    /** Makes the item at [position] the one playing. */
    fun moveTo(position: Int) {
        if (position !in streams.indices) return
        index = position
        onChanged?.invoke()
    }
}

/** A queue of one video. */
class SinglePlayQueue(item: PlayQueueItem) : PlayQueue(listOf(item), 0) {
    companion object {
        /** A queue of only the item [queue] plays now. */
        @JvmStatic
        fun justCurrent(queue: PlayQueue) = SinglePlayQueue(queue.item).also {
            it.key = queue.key
            it.from = queue.from
        }
    }
}

/** A queue of several videos of a list; [isComplete] when it holds a whole playlist of the site. */
open class PlaylistPlayQueue(items: List<PlayQueueItem>, index: Int, val isComplete: Boolean = false) : PlayQueue(items, index)

/** A queue of one stream. */
class ShareMyselfDataSource(info: StreamInfo) : PlayQueue(listOf(PlayQueueItem(info.videoId, info.title, info.artist)), 0)

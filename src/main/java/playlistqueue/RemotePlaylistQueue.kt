package playlistqueue

import playqueue.PlayQueueItem
import playqueue.PlaylistPlayQueue

/** A queue that plays the site's playlist [playlistId], whole. */
class RemotePlaylistQueue(val playlistId: String, items: List<PlayQueueItem>, index: Int) : PlaylistPlayQueue(items, index, true)

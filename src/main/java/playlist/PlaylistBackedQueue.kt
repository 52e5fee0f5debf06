package playlist

/** The video page's name for a queue that plays a playlist of the site. */
typealias PlaylistBackedQueue = playlistqueue.RemotePlaylistQueue

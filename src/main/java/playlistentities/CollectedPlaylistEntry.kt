package playlistentities

import videosite.SitePlaylist
import videosite.VideoSite

/** A playlist the account saved to its library. */
open class CollectedPlaylistEntry(val id: String, val title: String, val channelName: String, val videoCount: Int) {
    constructor(list: SitePlaylist) : this(list.id, list.title, VideoSite.channel(list.channel)?.name.orEmpty(), VideoSite.videosOf(list).size)
}

/** A saved mix: the site puts it together around one sound or theme. */
class SpecialPlaylistEntry(list: SitePlaylist) : CollectedPlaylistEntry(list)

package entity

import channeldata.ChannelSection

/** A shelf of a channel as its card shows it: title, and the videos or playlists it lists. */
class ChannelSectionEntity(val section: ChannelSection) {
    val title: String get() = section.title
    val isPlaylist: Boolean get() = section.type == "playlist"
}

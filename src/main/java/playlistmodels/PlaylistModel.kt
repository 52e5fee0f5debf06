package playlistmodels

import parser.PlaylistUrlParser
import playlistentities.CollectedPlaylistEntry
import playlistentities.SpecialPlaylistEntry

/** A saved playlist as its row shows it. */
open class PlaylistModel(entry: CollectedPlaylistEntry) {
    val title = entry.title
    val channelName = entry.channelName
    val videoCount = entry.videoCount
    val url = PlaylistUrlParser.urlOf(entry.id)
}

/** A saved mix as its row shows it. */
class SpecialPlaylistModel(entry: SpecialPlaylistEntry) : PlaylistModel(entry)

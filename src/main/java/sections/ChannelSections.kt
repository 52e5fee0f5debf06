package sections

import channeldata.ChannelPageDto
import shelf.ShelfEntity
import videosite.SitePlaylist
import videosite.SiteVideo
import videosite.VideoSite

/** The head of a Playlists tab: its playlists, which it counts. */
class PlaylistsHeader(val items: List<SitePlaylist>)

/** A mix as a shelf of its videos. */
class MixShelf(private val mix: SitePlaylist) : ShelfEntity {
    override val title: String get() = mix.title
    override val videos: List<SiteVideo> get() = VideoSite.videosOf(mix)
}

/** A Playlists tab's page read for its rows: the header, the playlists and the mixes' shelves. */
class ChannelSections(private val dto: ChannelPageDto) {
    fun header() = PlaylistsHeader(dto.playlists)
    fun playlists(): List<SitePlaylist> = dto.playlists
    fun shelves(): List<ShelfEntity> = dto.mixes.map(::MixShelf)
}

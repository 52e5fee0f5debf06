package playlist

import responses.ResponseItem
import videosite.SitePlaylist
import videosite.VideoSite

/** A playlist of a list the site answers with. */
interface PlaylistDto : ResponseItem

/** A mix of a list the site answers with. */
interface MixesDto : ResponseItem

/** A playlist as the site lists it: its title, channel, videos and link. */
class PlaylistEntity(val id: String, val title: String, val channelName: String, val videoIds: List<String>, val url: String) : PlaylistDto

/** A mix as the site lists it. */
class MixesEntity(val id: String, val title: String, val channelName: String, val videoIds: List<String>, val url: String) : MixesDto

fun SitePlaylist.toEntry(): ResponseItem {
    val channelName = VideoSite.channel(channel)?.name.orEmpty()
    return if (mix) MixesEntity(id, title, channelName, videos, url) else PlaylistEntity(id, title, channelName, videos, url)
}

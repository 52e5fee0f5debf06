package host

import charts.IBusinessMusicCountryOption
import charts.MusicChartsData
import com.altezo.official.module.account_interface.AccountHolder
import response.ApiResponse
import response.ChatSegmentData
import shelf.MusicShelfData
import videosite.SiteVideo
import videosite.VideoSite

/** The music pages' services on the video site. */
object DataHost {

    @JvmStatic
    fun musicEntryService() = MusicEntryService

    @JvmStatic
    fun musicChartsService() = MusicChartsService

    @JvmStatic
    fun playlistService() = PlaylistService

    @JvmStatic
    fun musicShelfService() = MusicShelfService

    /** [video] as a music page lists it, [rank] in its list, played from [playlistId]. */
    internal fun track(video: SiteVideo, rank: Int, playlistId: String) = ChatSegmentData(
        video.id, video.title, VideoSite.channel(video.channel)?.name.orEmpty(), video.viewsText(), video.thumbnail, rank, playlistId,
    )

    internal fun tracks(videos: List<SiteVideo>, playlistId: String) = videos.mapIndexed { i, v -> track(v, i + 1, playlistId) }

    internal fun seeAll(browseId: String) = "{\"browseId\":\"$browseId\"}"
}

/** An entry of the music pages: its [type] and the params that open it. */
class MusicEntry(val type: Int, val params: String)

class MusicEntryData(val entries: List<MusicEntry>)

object MusicEntryService {

    /** The charts' entry: type 2, with the country the site shows first as its params. */
    const val TYPE_CHARTS = 2

    suspend fun request(): ApiResponse<MusicEntryData> {
        val charts = VideoSite.charts().firstOrNull() ?: return ApiResponse(VideoSite.NOT_FOUND, null)
        return ApiResponse(VideoSite.OK, MusicEntryData(listOf(MusicEntry(TYPE_CHARTS, charts.country))))
    }
}

object MusicChartsService {

    private class CountryOption(
        override val key: String,
        override val title: String,
        override val params: String,
        override val isSelected: Boolean,
    ) : IBusinessMusicCountryOption

    /** The charts of [country] ("" for the global ones), with every country that has charts to choose from. */
    suspend fun request(country: String): ApiResponse<MusicChartsData> {
        val charts = VideoSite.charts()
        if (charts.none { it.country == country }) return ApiResponse(VideoSite.NOT_FOUND, null)
        val options = charts.distinctBy { it.country }.map {
            CountryOption(it.country.ifEmpty { "global" }.lowercase(), it.countryName, it.country, it.country == country)
        }
        val shelves = charts.filter { it.country == country }.map { chart ->
            val videos = VideoSite.chart(chart.id, "").body?.items.orEmpty()
            MusicShelfData(chart.shelf, chart.title, DataHost.tracks(videos, chart.id), DataHost.seeAll(chart.id))
        }
        return ApiResponse(VideoSite.OK, MusicChartsData(options, shelves))
    }
}

/** A playlist (or chart) of music: its tracks in order. */
class PlaylistData(val id: String, val title: String, val items: List<ChatSegmentData>)

object PlaylistService {

    /** The playlist (or chart) [browseId] names, or null when the site has none. */
    fun requestPlaylist(browseId: String): PlaylistData? {
        val playlist = VideoSite.playlist(browseId, AccountHolder.getLoginCookie()) ?: return null
        return PlaylistData(playlist.id, playlist.title, DataHost.tracks(VideoSite.videosOf(playlist), playlist.id))
    }
}

/** The shelves of the music home page and of the new releases page. */
object MusicShelfService {

    private const val MUSIC = "music"

    private fun musicVideos() = VideoSite.trending(MUSIC, "").body?.items.orEmpty()

    /** A row for each playlist and mix of the channels with new music. */
    suspend fun home(): ApiResponse<List<MusicShelfData>> {
        val playlists = musicVideos().map { it.channel }.distinct().flatMap { channel ->
            VideoSite.channelTab(channel, "playlists", "").body?.items.orEmpty().filterIsInstance<videosite.SitePlaylist>() +
                VideoSite.mixesOf(channel)
        }
        return ApiResponse(VideoSite.OK, playlists.map {
            MusicShelfData("row", it.title, DataHost.tracks(VideoSite.videosOf(it), it.id), DataHost.seeAll(it.id))
        })
    }

    /** The month's music videos, newest first. */
    suspend fun newReleases(): ApiResponse<List<MusicShelfData>> {
        val videos = musicVideos().sortedBy { it.age }
        return ApiResponse(VideoSite.OK, listOf(MusicShelfData("list", "", DataHost.tracks(videos, ""), "")))
    }
}

package repository

import actionoption.BusinessActionItem
import actionoption.IBusinessActionItem
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.playlist_interface.PlaylistSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import com.altezo.official.extractor.host.host_interface.ExtractorResult
import playlistinfo.PlaylistInfo
import playlistinfo.PlaylistStreamItem
import kotlinx.coroutines.withContext
import parser.PlaylistUrlParser
import playlistevents.PlaylistLikeState
import entity.PlaylistVideoDto
import entity.VideoDto
import videosite.SitePlaylist
import videosite.VideoSite

/** A site's answer: its code, and what it gave (null when it refused). */
class PlaylistResult<T>(val code: Int, val data: T?) {
    /** What the site gave; a refusal throws. */
    fun resultOrThrow(): T? = if (code == VideoSite.OK) data else throw IllegalStateException("The site answered $code")
}

/** The "save to playlist" menu of a source: its id, which a new playlist starts from, and the account's lists. */
class PlaylistAddMenu(val id: String, val videos: List<PlaylistEntry>?)

/** One of the account's lists in that menu: whether it holds the source, and its ADD and REMOVE actions. */
class PlaylistEntry(val id: String, val title: String, val checked: Boolean, val actions: List<BusinessActionItem>)

/** A change of whether the account saved a playlist, as the video page's queue panel reads it. */
sealed class PlaylistLikeEvent {
    class Changed(private val id: String, private val liked: Boolean) : PlaylistLikeEvent() {
        fun likeId() = id
        fun isLiked() = liked
    }
}

/** A playlist the site put together from videos. */
class PlaylistVideos(val playlist: PlaylistInfo) {
    fun playlist() = playlist
}

/** A page of a playlist as the site gives it. */
class PlaylistRenderer(
    val id: String,
    private val title: String,
    val channelName: String,
    val videoCount: Int,
    val unavailableCount: Int,
    val videos: List<PlaylistVideoDto>,
    val saved: Boolean,
    val saveable: Boolean,
    private val thumbnail: String,
    private val next: String,
) {
    fun title() = title
    fun thumbnailUrl() = thumbnail
    fun nextPageToken() = next
}

/** The account's playlists on the video site: reading them, editing them, saving the site's ones. */
class PlaylistRepository private constructor() {

    private val likeEvents = MutableSharedFlow<PlaylistLikeState>(extraBufferCapacity = 8)

    /** Fires after the account's playlists changed (one made, videos added or removed). */
    val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    fun eventFlow(): Flow<PlaylistLikeState> = likeEvents

    /** The same changes, as the queue panels read them. */
    fun likeEvents(): Flow<PlaylistLikeEvent> = likeEvents.filterIsInstance<PlaylistLikeState.Changed>().map { PlaylistLikeEvent.Changed(it.playlistId, it.liked) }

    val likeStates: Flow<playlistdata.PlaylistLikeState> get() = likeEvents.filterIsInstance<PlaylistLikeState.Changed>().map { playlistdata.PlaylistLikeState.Updated(it.playlistId, it.liked) }

    /** Saves or unsaves the playlist as [token] says ([liked]: whether it was saved); whether the site did. */
    suspend fun updateLike(playlistId: String, token: String, liked: Boolean) = changePlaylistLike(playlistId, token, liked)

    /** A playlist of the site's videos [ids] (the ones it has), to add to the account's playlists. */
    suspend fun fetchPlaylistVideos(ids: List<String>): ExtractorResult<PlaylistVideos> = withContext(Dispatchers.IO) {
        val videos = ids.mapNotNull { VideoSite.video(it) }
        if (videos.isEmpty()) ExtractorResult.Failure(VideoSite.NOT_FOUND)
        else ExtractorResult.Success(PlaylistVideos(PlaylistInfo("", "", videos.map { PlaylistStreamItem(it.id, it.title) }, false)))
    }

    suspend fun fetchPlaylistItems(ids: List<String>) = fetchPlaylistVideos(ids)

    /** The site's playlist [id] as the queue panels show it, with whether the account saved it. */
    fun playlistInfo(id: String): PlaylistInfo? = VideoSite.playlist(id, cookie)?.let { list ->
        val saved = VideoSite.savedPlaylists(cookie).body.orEmpty().any { it.id == id }
        PlaylistInfo(id, list.title, VideoSite.videosOf(list).map { PlaylistStreamItem(it.id, it.title) }, saved)
    }

    private val cookie get() = AccountHolder.getLoginCookie()

    /** The account's own playlists (not watch later), as made. */
    fun userPlaylists(): List<SitePlaylist> = VideoSite.userPlaylists(cookie).body.orEmpty()

    /** The menu that adds [source] to watch later and the account's playlists, or removes it. */
    suspend fun fetchPlaylist(source: PlaylistSource): PlaylistResult<PlaylistAddMenu> = withContext(Dispatchers.IO) {
        val own = VideoSite.userPlaylists(cookie)
        val lists = listOfNotNull(VideoSite.playlist(VideoSite.WATCH_LATER, cookie)) + (own.body ?: return@withContext PlaylistResult(own.code, null))
        val ids = source.videoIds.joinToString(",")
        PlaylistResult(VideoSite.OK, PlaylistAddMenu("videos/$ids", lists.map { list ->
            val checked = source.videoIds.all { it in list.videos }
            PlaylistEntry(list.id, list.title, checked, listOf(
                BusinessActionItem("ADD", "add/${list.id}/$ids"), BusinessActionItem("REMOVE", "remove/${list.id}/$ids")
            ))
        }))
    }

    /** Adds videos to a list, or removes them, as an ADD or REMOVE [action] says; true when the site did. */
    suspend fun perform(action: IBusinessActionItem): Boolean = edit(action.params()) == true

    /** Makes the playlist [name] holding the videos of the menu [params]; null when the site refused. */
    suspend fun createPlaylist(name: String, params: String): SitePlaylist? = withContext(Dispatchers.IO) {
        VideoSite.createPlaylist(cookie, name).body?.also { list ->
            params.substringAfter("videos/").split(',').filter { it.isNotEmpty() }.forEach { VideoSite.editPlaylist(cookie, list.id, it, true) }
            changes.tryEmit(Unit)
        }
    }

    /** The page at [token] of the playlist [url] names. */
    suspend fun getPlaylistDetail(url: String, token: String): PlaylistResult<PlaylistRenderer> = withContext(Dispatchers.IO) {
        val id = PlaylistUrlParser.parse(url)?.listId() ?: return@withContext PlaylistResult(VideoSite.NOT_FOUND, null)
        val list = VideoSite.playlist(id, cookie) ?: return@withContext PlaylistResult(VideoSite.NOT_FOUND, null)
        val page = VideoSite.playlistVideos(id, token, cookie)
        val videos = page.body ?: return@withContext PlaylistResult(page.code, null)
        val own = id == VideoSite.WATCH_LATER || id == VideoSite.LIKED || VideoSite.userPlaylists(cookie).body.orEmpty().any { it.id == id }
        val available = VideoSite.videosOf(list)
        val saved = VideoSite.savedPlaylists(cookie).body.orEmpty().any { it.id == id }
        PlaylistResult(VideoSite.OK, PlaylistRenderer(
            id, list.title, VideoSite.channel(list.channel)?.name.orEmpty(), available.size, list.videos.size - available.size,
            videos.items.map { VideoDto.from(it, cookie).copy(optionItems = if (own) listOf(removeAction(id, it.id)) else emptyList()) },
            saved, !own, available.firstOrNull()?.thumbnail.orEmpty(), videos.nextToken,
        ))
    }

    private fun removeAction(listId: String, videoId: String) =
        BusinessActionItem("REMOVE", if (listId == VideoSite.LIKED) "indifferent/$videoId" else "remove/$listId/$videoId")

    /** Saves the playlist [id] to the account's library, or removes it, as [params] says; whether the site did. */
    suspend fun changePlaylistLike(id: String, params: String, wasLiked: Boolean): Boolean? = withContext(Dispatchers.IO) {
        val done = VideoSite.savePlaylist(cookie, id, params.startsWith("save/")).body == true
        if (done) likeEvents.tryEmit(PlaylistLikeState.Changed(id, !wasLiked))
        done
    }

    /** Reads the playlist again; whether the site still has it. */
    suspend fun updatePlaylist(id: String, params: String): Boolean = withContext(Dispatchers.IO) { VideoSite.playlist(id, cookie) != null }

    /** Takes the like off a video of the liked list; null when the site refused. */
    suspend fun deleteLikedVideo(videoId: String, params: String): Boolean? = edit(params)

    suspend fun deleteWatchLaterVideo(params: String): Boolean? = edit(params)

    suspend fun deletePlaylistVideo(params: String): Boolean? = edit(params)

    /** Does an endpoint: "add/LIST/IDS", "remove/LIST/IDS", or one of the site's own; true when done, else null. */
    private suspend fun edit(endpoint: String): Boolean? = withContext(Dispatchers.IO) {
        val parts = endpoint.split('/')
        val done = if (parts.size == 3 && (parts[0] == "add" || parts[0] == "remove")) {
            parts[2].split(',').all { VideoSite.editPlaylist(cookie, parts[1], it, parts[0] == "add").body == true }
        } else {
            VideoSite.perform(cookie, endpoint).body == true
        }
        if (done) changes.tryEmit(Unit)
        done.takeIf { it }
    }

    companion object {
        @get:JvmName("instance")
        val instance = PlaylistRepository()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun get() = instance
    }
}

package wp

import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.SitePlaylist
import videosite.VideoSite

/** The site's data services, as the album pages reach them. */
object IRemoteService {

    fun albumApi() = AlbumApi

    object AlbumApi {
        /** The page at [pageToken] of the albums the account saved. */
        suspend fun getCollectedAlbums(pageToken: String): AlbumResponse = withContext(Dispatchers.IO) {
            val page = VideoSite.savedAlbums(AccountHolder.getLoginCookie(), pageToken)
            AlbumResponse(page.code, page.body?.let { AlbumPage(it.nextToken, it.items) })
        }
    }

    /** The site's answer: its code, and the page (null when it refused). */
    class AlbumResponse(private val status: Int, private val data: AlbumPage?) {
        fun status() = status
        fun data() = data
    }

    class AlbumPage(private val next: String, private val albums: List<SitePlaylist>) {
        fun nextPageToken() = next
        fun albums() = albums
    }
}

package wp

import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import entity.PlaylistVideoDto
import entity.VideoDto
import videosite.VideoSite

/** The signed-in account's library as the site gives it: its latest history and its own lists. */
object WatchLaterPlaylistProvider {

    fun accountInfo() = AccountInfoRequest

    object AccountInfoRequest {
        /** The account's library; no data while signed out. */
        suspend fun request(): AccountInfoResponse = withContext(Dispatchers.IO) {
            val cookie = AccountHolder.getLoginCookie()
            val history = VideoSite.history(cookie, "")
            AccountInfoResponse(history.code, history.body?.let { page ->
                AccountInfo(page.items.map { VideoDto.from(it, cookie) })
            })
        }
    }

    class AccountInfoResponse(val code: Int, private val data: AccountInfo?) {
        fun data() = data
    }

    class AccountInfo(private val history: List<PlaylistVideoDto>) {
        fun historyList() = history
        fun watchLaterPlaylistId() = VideoSite.WATCH_LATER
        fun likePlaylistId() = VideoSite.LIKED
    }
}

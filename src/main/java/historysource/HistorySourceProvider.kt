package historysource

import actionoption.BusinessActionItem
import com.altezo.official.module.account_interface.AccountHolder
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resource.toResString
import entity.PlaylistVideoDto
import entity.VideoDto
import videosite.VideoSite

/** Where the history list comes from: the account's history on the video site. */
object HistorySourceProvider {
    fun historySource(): HistorySource = HistorySource
}

/** One day of the history: its title, the videos watched and the playlists played. */
data class HistorySection(val title: String, val history: List<PlaylistVideoDto>, val playlist: List<PlaylistVideoDto>)

/**
 * A page of the history: the history's own actions (clear it, and pause or resume its recording),
 * the token of the next page ("" at the end) and the page's days.
 */
class HistoryPage(
    val prevPage: BusinessActionItem?,
    val nextPage: BusinessActionItem?,
    val nextCursor: String,
    val sections: List<HistorySection>,
)

class HistoryResponse(val code: Int, val data: HistoryPage?)

object HistorySource {

    /** The page of the account's history at [cursor] ("" for the first), searched for [keyword]. */
    suspend fun loadHistory(keyword: String, cursor: String): HistoryResponse = withContext(Dispatchers.IO) {
        val cookie = AccountHolder.getLoginCookie()
        val response = VideoSite.history(cookie, cursor, keyword)
        val page = response.body ?: return@withContext HistoryResponse(response.code, null)
        val videos = page.items.map { VideoDto.from(it, cookie).copy(optionItems = listOf(BusinessActionItem("REMOVE", "unhistory/${it.id}"))) }
        HistoryResponse(
            response.code,
            HistoryPage(clearAction(), toggleAction(VideoSite.historyEnabled(cookie).body == false), page.nextToken,
                if (videos.isEmpty()) emptyList() else listOf(HistorySection(R.string.history_watched.toResString(), videos, emptyList())))
        )
    }

    fun clearAction() = BusinessActionItem("CLEAR", "clearhistory")

    /** The action that resumes the recording while it is [paused], else pauses it; its icon shows the state. */
    fun toggleAction(paused: Boolean) =
        if (paused) BusinessActionItem("RESUME", "resumehistory", icon = "PAUSE_OUTLINED")
        else BusinessActionItem("PAUSE", "pausehistory", icon = "PLAY_OUTLINED")
}

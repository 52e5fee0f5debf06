package notinterested

import clicklistener.UndoListener
import clicklistener.VideoClickListener
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.page.list_business_impl.item.ShortsCardItem
import com.altezo.official.page.list_business_impl.item.ShortsHeadItem
import com.altezo.official.page.list_business_impl.item.ShortsRowItem
import com.xwray.groupie.Item
import entity.PlaylistVideoDto
import listbean.VideoBean

/** Removes a short from the shorts row, or brings it back, by its URL. */
class ShortsEditor internal constructor(private val cards: List<ShortsCardItem>) {

    fun remove(url: String) = cards.firstOrNull { it.url == url }?.setRemoved(true)

    fun restore(url: String) = cards.firstOrNull { it.url == url }?.setRemoved(false)
}

/** What the page keeps of the shorts row it showed last, to remove and restore its shorts. */
class NotInterestedController internal constructor(val editor: ShortsEditor)

object NotInterestedHelper {

    /** The row of shorts goes after this many rows of the feed. */
    private const val SHORTS_ROW = 4

    /**
     * The feed with its shorts row (a heading and the row), when the page got shorts, and the
     * controller of that row. A short's taps go to [listener]; its undo to [undo].
     */
    fun bind(
        items: List<Item>,
        shorts: List<PlaylistVideoDto>?,
        transmit: IBuriedPointTransmit,
        undo: UndoListener,
        listener: VideoClickListener,
    ): Pair<List<Item>, NotInterestedController> {
        val cards = shorts.orEmpty().map { ShortsCardItem(VideoBean(it), transmit, listener, undo) }
        if (cards.isEmpty()) return items to NotInterestedController(ShortsEditor(cards))
        val result = items.toMutableList()
        val at = minOf(SHORTS_ROW, result.size)
        result.addAll(at, listOf(ShortsHeadItem(), ShortsRowItem(cards)))
        return result to NotInterestedController(ShortsEditor(cards))
    }
}

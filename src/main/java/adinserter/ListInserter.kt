package adinserter

import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.TabInfo
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.tv_2

/**
 * Places the ad layer's cards in a feed's rows: each [FeedAdSlots] the ad layer registers gives
 * the cards due on the page. Without the ad layer the rows stay as they are.
 */
object ListInserter {

    fun insert(items: List<tv_2>, page: PageType, isMore: Boolean, transmit: IBuriedPointTransmit, tabInfo: TabInfo): List<tv_2> {
        val slots = aur.AppHolder.AppCallbackRegistry.getCallbacks(FeedAdSlots::class.java)
        if (slots.isEmpty()) return items
        val result = items.toMutableList()
        slots.flatMap { it.cards(page, isMore, transmit, tabInfo, items.size) }.sortedBy { it.first }
            .forEach { (index, card) -> result.add(index.coerceIn(0, result.size), card) }
        return result
    }
}

/** The ad layer's cards for a feed page: each with the index of the row it takes among [count] rows. */
interface FeedAdSlots {
    fun cards(page: PageType, isMore: Boolean, transmit: IBuriedPointTransmit, tabInfo: TabInfo, count: Int): List<Pair<Int, tv_2>>
}

/** The same placing, under the names the Trending tabs give it. */
fun List<tv_2>.insertRelatedItems(page: PageType, isMore: Boolean, transmit: IBuriedPointTransmit, tabInfo: TabInfo) =
    ListInserter.insert(this, page, isMore, transmit, tabInfo)

fun List<tv_2>.decorateItems(page: PageType, isMore: Boolean, transmit: IBuriedPointTransmit, tabInfo: TabInfo) =
    ListInserter.insert(this, page, isMore, transmit, tabInfo)

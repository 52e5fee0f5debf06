package adinserter

import com.altezo.official.ad.adbusiness.recyclerad.card.RecyclerAdCard
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.TabInfo
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.Item

/** Places the ad layer's cards in a feed's rows: the Home feed's card in the first page of the featured feed. */
object ListInserter {

    /** The row the Home feed's ad card takes. */
    private const val HOME_FEED_AD_ROW = 3

    fun insert(items: List<Item>, page: PageType, isMore: Boolean, transmit: IBuriedPointTransmit, tabInfo: TabInfo): List<Item> {
        if (page != PageType.Featured || isMore || items.isEmpty()) return items
        return items.toMutableList().apply { add(minOf(HOME_FEED_AD_ROW, size), RecyclerAdCard.homeFeed()) }
    }
}

/** The same placing, under the names the Trending tabs give it. */
fun List<Item>.insertRelatedItems(page: PageType, isMore: Boolean, transmit: IBuriedPointTransmit, tabInfo: TabInfo) =
    ListInserter.insert(this, page, isMore, transmit, tabInfo)

fun List<Item>.decorateItems(page: PageType, isMore: Boolean, transmit: IBuriedPointTransmit, tabInfo: TabInfo) =
    ListInserter.insert(this, page, isMore, transmit, tabInfo)

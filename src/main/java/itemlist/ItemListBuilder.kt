package itemlist

import com.altezo.official.ad.adbusiness.recyclerad.card.RecyclerAdCard
import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.Item

/** The rows of a list page as it shows them: the first page of search results takes the ad card after its first row. */
object ItemListBuilder {
    fun build(items: List<Item>, page: PageType, isMore: Boolean, transmit: IBuriedPointTransmit): List<Item> {
        if (page != PageType.SearchResult || isMore || items.isEmpty()) return items
        val ad = RecyclerAdCard.searchRelated() ?: return items
        return items.take(1) + ad + items.drop(1)
    }
}

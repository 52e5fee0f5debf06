/*
 * Builds video and mix cards for a feed. As each card is made, it records the card's video ids in
 * the page's cache, so that rows inserted later can skip them.
 */
package itemfactory

import clicklistener.MixesClickListener
import clicklistener.UndoListener
import clicklistener.VideoClickListener
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.page.list_business_impl.item.MixesCardItem
import com.altezo.official.page.list_business_impl.item.VideoCardItem
import com.xwray.groupie.Item
import feedconfig.FeedConfig
import itemcache.PageItemCache
import listbean.MixesBean
import listbean.VideoBean

/** Makes a feed's cards, noting in the page's cache which videos it showed. */
object ItemFactory {

    @JvmStatic
    fun create(
        cache: PageItemCache,
        bean: VideoBean,
        transmit: IBuriedPointTransmit,
        config: FeedConfig,
        listener: VideoClickListener,
        undo: UndoListener? = null,
    ): Item {
        // The id is recorded when the card is built, before it is shown; the cache is a set, so a
        // repeated id is kept once.
        cache.record(bean.id)
        return VideoCardItem(bean, transmit, listener, undo)
    }

    @JvmStatic
    fun create(
        cache: PageItemCache,
        bean: MixesBean,
        transmit: IBuriedPointTransmit,
        config: FeedConfig,
        listener: MixesClickListener,
        undo: UndoListener? = null,
    ): Item {
        // Each video inside the mix is recorded; for example, a mix of three videos adds three
        // ids.
        bean.dto.videos.forEach { cache.record(it.id) }
        return MixesCardItem(bean, transmit, listener, undo)
    }
}

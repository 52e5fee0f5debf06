package configtracker

import com.altezo.official.base_impl.PageType
import feedconfig.FeedConfig
import logging.AppLogger

/** Reports the feed config a page shows its cards with. */
object FeedConfigTracker {

    @JvmStatic
    fun report(config: FeedConfig, page: PageType) {
        AppLogger.tag("feed_config").info("page: ${page.key}, enabled: ${config.isEnabled()}")
    }
}

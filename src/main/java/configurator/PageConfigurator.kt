package configurator

import com.altezo.official.base_impl.PageType
import logging.AppLogger
import pageconfig.PageConfig

/** Applies a page's remote settings before its rows are made. */
object PageConfigurator {
    fun configure(config: PageConfig, page: PageType) {
        AppLogger.tag("PageConfigurator").debug("%s set up by the remote config: %s", page.key, config.isEnabled())
    }
}

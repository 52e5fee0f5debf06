package configprovider

import com.altezo.official.base_impl.PageType
import com.altezo.official.config_interface.ConfigHolder
import feedconfig.FeedConfig

object FeedConfigProvider {

    @JvmStatic
    fun get(page: PageType) = FeedConfig(page, ConfigHolder.Instance.getManager().getBoolean("feed_config", page.key, false))

    /** The same config, under the name the first Trending tab gives it. */
    @JvmStatic
    fun create(page: PageType) = get(page)
}

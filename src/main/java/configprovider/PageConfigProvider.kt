package configprovider

import com.altezo.official.base_impl.PageType
import com.altezo.official.config_interface.ConfigHolder
import pageconfig.PageConfig

/** A page's [PageConfig]: the remote config's "page_config" section names the pages it sets up. */
object PageConfigProvider {
    fun get(page: PageType): PageConfig = object : PageConfig {
        override fun isEnabled() = ConfigHolder.Instance.getManager().getBoolean("page_config", page.key, false)
    }
}

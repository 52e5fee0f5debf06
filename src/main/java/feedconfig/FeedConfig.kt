package feedconfig

import com.altezo.official.base_impl.PageType

/**
 * How a page's feed shows its cards, as the remote config's "feed_config" section sets it for
 * the page: [isEnabled] when the config turns the page's card trial on. A config that differs
 * from the default is reported; pages ask this as isEnabled or isInvalid.
 */
class FeedConfig(val page: PageType, private val enabled: Boolean) {

    fun isEnabled(): Boolean = enabled

    fun isInvalid(): Boolean = enabled
}

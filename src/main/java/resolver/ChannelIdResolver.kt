package resolver

import shareurl.ShareUrlProvider
import videosite.SiteChannel

/** The link a channel is shared with, from its id. */
class ChannelIdResolver private constructor() {

    fun resolve(channelId: String): String = ShareUrlProvider.get().resolve(SiteChannel(channelId).url)

    companion object {
        private val instance = ChannelIdResolver()

        @JvmStatic
        fun get() = instance
    }
}

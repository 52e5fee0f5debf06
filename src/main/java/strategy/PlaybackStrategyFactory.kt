package strategy

import com.altezo.official.base_impl.PageType
import com.altezo.official.config_interface.ConfigHolder

/**
 * How a feed's videos play when tapped: in the mini player at the bottom once the strategy is in
 * force, else in the full player. The remote config's "playback" section switches it on for a
 * page, by the page's key.
 */
class PlaybackStrategy(val page: PageType) {
    var inForce = false

    fun isEnabled(): Boolean = ConfigHolder.Instance.getManager().getBoolean("playback", page.key, false)
}

object PlaybackStrategyFactory {

    @JvmStatic
    fun create(page: PageType): PlaybackStrategy = PlaybackStrategy(page)
}

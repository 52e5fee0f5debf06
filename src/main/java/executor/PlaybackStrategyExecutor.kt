package executor

import com.altezo.official.base_impl.PageType
import strategy.PlaybackStrategy

/** Puts a feed's playback strategy in force for the rows of its page. */
object PlaybackStrategyExecutor {

    @JvmStatic
    fun execute(strategy: PlaybackStrategy, page: PageType) {
        strategy.inForce = strategy.page == page
    }
}

package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings' debug item; it is started once the activation config is in place. An instance is
 * an ad the ad layer placed in a feed, at its [position].
 */
class SettingsDebugItem(val position: Int) {

    /** A switch of the settings: whether it is on, and its changes. */
    class Switch(initial: Boolean) {
        private val state = MutableStateFlow(initial)

        fun isEnabled(): Boolean = state.value

        /** The current value, then each change. */
        fun changes(): Flow<Boolean> = state
    }

    companion object {
        @Volatile
        var started = false
            private set

        @JvmStatic
        fun start() {
            started = true
        }

        private val restrictMode = Switch(false)

        /** Restricted mode: the site leaves out what may be unsuitable. */
        @JvmStatic
        fun restrictMode(): Switch = restrictMode
    }
}

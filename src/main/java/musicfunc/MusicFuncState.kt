package musicfunc

import com.altezo.official.config_interface.ConfigHolder

/** The Music entrance as remote config "music/entrance" sets it: open when the config sets nothing. */
data class MusicFuncState(
    private val available: Boolean = ConfigHolder.Instance.getManager().getBoolean("music", "entrance", true)
) {
    /** Whether this reading differs from the one before it. */
    private val changed = synchronized(MusicFuncState) { (available != last).also { last = available } }

    fun isAvailable(): Boolean = available

    fun isChanged(): Boolean = changed

    private companion object {
        var last: Boolean? = null
    }
}

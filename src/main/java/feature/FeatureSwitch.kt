package feature

import com.altezo.official.config_interface.ConfigHolder

/** Whether search results show mixes: the remote config's "search" section, "mixes", on by default. */
class FeatureSwitch {
    fun isEnabled(): Boolean = ConfigHolder.Instance.getManager().getBoolean("search", "mixes", true)
}

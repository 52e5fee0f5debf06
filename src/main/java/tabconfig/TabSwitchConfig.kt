package tabconfig

import com.altezo.official.config_interface.ConfigHolder

/** Whether the featured page shows its sub-tab strip: the remote config's "featured" "tab_switch", on by default. */
class TabSwitchConfig {
    fun isEnabled() = ConfigHolder.Instance.getManager().getBoolean("featured", "tab_switch", true)
}

package items

import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import settingsitems.SettingsBeanItem

/** A settings row with a switch. */
open class SwitchTypeItem(bean: IItemBean, callback: AbstractSettingsViewModel) : SettingsBeanItem(bean, callback) {

    /** Shows the switch as [checked]. */
    fun setChecked(checked: Boolean) {
        bean.switch = checked
        notifyChanged()
    }
}

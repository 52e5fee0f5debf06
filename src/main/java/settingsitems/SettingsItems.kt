/*
 * Groupie items for settings rows. SettingsBeanItem inflates the bean's layout, binds the bean and
 * the view model under the ids the row bindings read, and turns taps into calls on the view model.
 * The subclasses only narrow the bean type, except AdItem, which builds on SwitchTypeItem.
 * onAttach at each bind pairs with onDetach at unbind.
 */
package settingsitems

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.BaseAdItem
import com.altezo.official.module.settings_impl.bean.ColorCycleDrawable
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.JsonLogger
import com.altezo.official.module.settings_impl.bean.OptionBean
import com.altezo.official.module.settings_impl.bean.SettingsDebugItem
import com.altezo.official.module.settings_impl.bean.ShareLinkHandler
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import items.SwitchTypeItem
import settingsbinding.SettingsPageBinding
import settingsbinding.SettingsRowBinding

/**
 * A settings row in its item's layout. A tap flips a switch row, then tells the page: first
 * rememberSelection, then onItemClick.
 */
open class SettingsBeanItem(val bean: IItemBean, private val callback: AbstractSettingsViewModel) : Item() {

    override fun getLayout() = bean.itemLayout

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        // The variables are set and executed at once, so the row shows its bean before it is drawn
        // rather than a recycled row's values.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        binding.setVariable(SettingsRowBinding.ITEM, bean)
        binding.setVariable(SettingsPageBinding.VM, callback)
        binding.executePendingBindings()
        view.setOnClickListener {
            // Only switch rows (non-null switch) flip. The rebind updates the switch before the
            // view model sees the bean: true becomes false and the switch unchecks, then
            // rememberSelection and onItemClick get the new value.
            bean.switch?.let { on ->
                bean.switch = !on
                binding.invalidateAll()
                binding.executePendingBindings()
            }
            // position is the one captured when the row was bound.
            callback.rememberSelection(it, position, bean)
            callback.onItemClick(it, position, bean)
        }
        callback.onAttach(view)
    }

    override fun unbind(viewHolder: GroupieViewHolder) = callback.onDetach(viewHolder.itemView)
}

class OptionItem(bean: OptionBean, callback: AbstractSettingsViewModel) : SettingsBeanItem(bean, callback)

class AdItem(bean: BaseAdItem, callback: AbstractSettingsViewModel) : SwitchTypeItem(bean, callback)

class ActionItem(bean: ActionBean, callback: AbstractSettingsViewModel) : SettingsBeanItem(bean, callback)

class ColorCycleItem(bean: ColorCycleDrawable, callback: AbstractSettingsViewModel) : SettingsBeanItem(bean, callback)

class JsonLogItem(bean: JsonLogger, callback: AbstractSettingsViewModel) : SettingsBeanItem(bean, callback)

class ShareLinkItem(bean: ShareLinkHandler, callback: AbstractSettingsViewModel) : SettingsBeanItem(bean, callback)

class SettingsDebugItemView(bean: SettingsDebugItem, callback: AbstractSettingsViewModel) : SettingsBeanItem(bean, callback)

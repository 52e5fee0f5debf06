package com.altezo.official.module.settings_impl.options

import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R

/** One option of a setting: its value, what it shows, the setting ([optionKey], its title) and its mark. */
class SettingsDebugItem(val value: String, val desc: String, val optionKey: Int, var checkIcon: Int) : ListItem

/** The options of a setting, the one it holds marked (R.drawable.ait) and the others not (R.drawable.ai0). */
class OptionsBuilder {

    private var count = 0

    fun build(bean: IItemBean): MutableList<ListItem> {
        val values = BaseApp.app.resources.getStringArray(bean.valueArrayId)
        val descs = BaseApp.app.resources.getStringArray(bean.descArrayId)
        // As the setting's row reads it: the same value, or else the first that holds it.
        val chosen = values.indexOf(bean.value).takeIf { it >= 0 } ?: values.indexOfFirst { it.contains(bean.value, true) }
        return values.indices.map {
            SettingsDebugItem(values[it], descs[it], bean.title, if (it == chosen) R.drawable.ait else R.drawable.ai0)
        }.toMutableList<ListItem>().also { count = it.size }
    }

    fun count() = count
}

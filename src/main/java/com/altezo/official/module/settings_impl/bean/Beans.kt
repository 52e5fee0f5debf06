package com.altezo.official.module.settings_impl.bean

import com.tornero.altezo.official.R

/** A row of a settings list; its kind decides how it is drawn and what a tap on it does. */
abstract class SettingBean(
    override var title: Int,
    override var value: String = "",
    override var switch: Boolean? = null,
    override var summary: Int = 0,
    override var descArrayId: Int = 0,
    override var valueArrayId: Int = 0,
) : IItemBean

/** A setting with a set of options ([valueArrayId], shown as [descArrayId]); a tap opens the options list. */
class OptionBean(title: Int, value: String, descArrayId: Int, valueArrayId: Int) :
    SettingBean(title, value, descArrayId = descArrayId, valueArrayId = valueArrayId) {
    override val itemLayout get() = R.layout.layout_value_item
}

/** A setting that is on or off; a tap flips it. */
open class BaseAdItem(title: Int, switch: Boolean, summary: Int = 0) : SettingBean(title, switch = switch, summary = summary) {
    override val itemLayout get() = R.layout.layout_switch_item
}

class SwitchBean(title: Int, switch: Boolean, summary: Int = 0) : BaseAdItem(title, switch, summary)

/** A row that does something when tapped. */
class ActionBean(title: Int, summary: Int = 0) : SettingBean(title, summary = summary) {
    override val itemLayout get() = R.layout.layout_text_item
}

/** A value shown as it is, such as a piece of app info. */
class ShareLinkHandler(title: Int, value: String) : SettingBean(title, value) {
    override val itemLayout get() = R.layout.layout_table_item
}

/** A setting whose value is a text the user edits. */
interface SettingsDebugItem : IItemBean

class EditTypeBean(title: Int, value: String, val hint: Int, val maxLength: Int) : SettingBean(title, value), SettingsDebugItem {
    override val itemLayout get() = R.layout.layout_edit_item
}

/** A setting that opens the options list, as an [OptionBean] does. */
interface JsonLogger : IItemBean

/** A heading row. */
interface ColorCycleDrawable : IItemBean

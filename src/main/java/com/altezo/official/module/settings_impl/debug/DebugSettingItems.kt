package com.altezo.official.module.settings_impl.debug

import com.tornero.altezo.official.R
import developer.DeveloperMode

/** The debug pages. */
enum class BaseAdItem { Network, Push, Config, AppInfo, Database, Other }

/** A debug page's row on the debug page. */
data class SettingsDebugItem(val type: BaseAdItem, val title: Int)

object DebugSettingItems {
    fun createItems() = listOf(
        SettingsDebugItem(BaseAdItem.Network, R.string.en),
        SettingsDebugItem(BaseAdItem.Push, R.string.e0),
        SettingsDebugItem(BaseAdItem.Config, R.string.ek),
        SettingsDebugItem(BaseAdItem.AppInfo, R.string.app_info),
        SettingsDebugItem(BaseAdItem.Database, R.string.database_setting_title),
        SettingsDebugItem(BaseAdItem.Other, R.string.ey),
    )
}

/** Tells when developer mode, which shows the debug pages, changes. */
object DebugSettingsSource {
    fun observe() = DeveloperMode.flow()
}

/** Unlocks the debug pages. */
object DebugAccess {
    fun unlock() = DeveloperMode.unlock()
}

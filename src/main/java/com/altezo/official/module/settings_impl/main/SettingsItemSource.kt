package com.altezo.official.module.settings_impl.main

import com.tornero.altezo.official.R
import developer.DeveloperMode

/** The sections of the settings. */
enum class BaseAdItem { General, History, Content, Notification, Debug }

/** A section's row on the main settings page. */
data class SettingsDebugItem(val type: BaseAdItem, val title: Int)

/** The main settings' rows; Debug only once developer mode is unlocked. */
class SettingsItemSource {
    fun loadItems(): List<SettingsDebugItem> = listOfNotNull(
        SettingsDebugItem(BaseAdItem.General, R.string.fs),
        SettingsDebugItem(BaseAdItem.History, R.string.n3),
        SettingsDebugItem(BaseAdItem.Content, R.string.w3),
        SettingsDebugItem(BaseAdItem.Notification, R.string.apv),
        SettingsDebugItem(BaseAdItem.Debug, R.string.aow).takeIf { DeveloperMode.isUnlocked() },
    )
}

package com.altezo.official.module.settings_interface

import aks.IncognitoHolder
import akw.SettingRow
import com.tornero.altezo.official.R
import com.xwray.groupie.Item

/** What the settings module offers other pages' settings: incognito and the debug password dialog. */
object SettingsHolder {

    /** The row that tells that incognito is on. */
    fun signOutItem(): Item = SettingRow(R.string.mini_incognito_on)

    fun incognitoFlow() = IncognitoHolder.flow()

    fun onDebugUnlocked() = SettingsInterface.Navigator.open()
}

package com.altezo.official.module.settings_impl.history

import androidx.lifecycle.MutableLiveData
import appsettings.AppSettings
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.SwitchBean
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsProvider
import videosite.VideoSite

/**
 * The history settings' rows (the search history switch only under a watch history that is on),
 * and the signed-in account's watch history on the site.
 */
class HistoryRepository(private val prefs: SettingsProvider) {

    fun observeItems(): MutableLiveData<List<IItemBean>> {
        val historyOn = prefs.getHistoryPrefs().read()
        return MutableLiveData(
            listOfNotNull(
                SwitchBean(R.string.jo, historyOn),
                SwitchBean(R.string.azh, prefs.getAccessoryPrefs().read()).takeIf { historyOn },
                SwitchBean(R.string.aw8, AppSettings.getPlaybackPrefs().read()),
                ActionBean(R.string.akg),
                ActionBean(R.string.r7),
                ActionBean(R.string.r5),
            )
        )
    }

    /** Whether the account keeps a watch history; on when the site does not answer. */
    suspend fun loadHistoryEnabled(): Boolean = loadHistoryEnabledOrNull() ?: true

    suspend fun loadHistoryEnabledOrNull(): Boolean? = withContext(Dispatchers.IO) {
        VideoSite.historyEnabled(AccountHolder.getLoginCookie()).takeIf { it.isSuccess }?.body
    }

    /** Sets whether the account keeps a watch history; what the site holds afterwards, or null. */
    suspend fun saveHistoryEnabledOrNull(enabled: Boolean): Boolean? = withContext(Dispatchers.IO) {
        VideoSite.setHistoryEnabled(AccountHolder.getLoginCookie(), enabled).takeIf { it.isSuccess }?.body
    }

    /** Clears the account's watch history; true when the site did. */
    suspend fun clearAll(): Boolean = withContext(Dispatchers.IO) {
        VideoSite.clearHistory(AccountHolder.getLoginCookie()).isSuccess
    }
}

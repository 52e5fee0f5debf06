package com.altezo.official.module.history_impl.page.history_inside.option

import actionoption.BusinessActionItem
import com.altezo.official.module.account_interface.AccountHolder
import historysource.HistorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.VideoSite

/** The repository of the history's recording: pauses or resumes it on the site. */
class SettingsDebugItem {

    /** Does the pause or resume [item] offers; the action offered next, or null when the site refused. */
    suspend fun toggleHistoryState(item: BusinessActionItem): BusinessActionItem? = withContext(Dispatchers.IO) {
        val pause = item.params() == "pausehistory"
        val done = VideoSite.setHistoryEnabled(AccountHolder.getLoginCookie(), !pause).isSuccess
        if (done) HistorySource.toggleAction(pause) else null
    }
}

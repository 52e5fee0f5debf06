package com.altezo.official.module.history_impl.page.history_inside.option

import actionoption.IBusinessActionItem
import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.VideoSite

/** Does the actions the site offers on the videos of the history. */
class HistoryInsideOptions {

    /** True when the site did [action], null when it refused. */
    suspend fun execute(action: IBusinessActionItem): Boolean? = withContext(Dispatchers.IO) {
        VideoSite.perform(AccountHolder.getLoginCookie(), action.params()).body?.takeIf { it }
    }
}

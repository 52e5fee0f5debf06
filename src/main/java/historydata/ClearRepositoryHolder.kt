package historydata

import actionoption.BusinessActionItem
import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.VideoSite

/** Holds the repository that clears the account's history. */
class ClearRepositoryHolder private constructor() {

    fun getRepository() = ClearRepository

    object ClearRepository {
        /** Clears the history through the site's [action]; the videos left (0), or null when the site refused. */
        suspend fun clearHistory(action: BusinessActionItem): Int? = withContext(Dispatchers.IO) {
            if (action.params() != "clearhistory") return@withContext null
            VideoSite.clearHistory(AccountHolder.getLoginCookie()).takeIf { it.body == true }?.let { 0 }
        }
    }

    companion object {
        val instance = ClearRepositoryHolder()
    }
}

package yg

import com.altezo.official.module.account_interface.AccountHolder
import videosite.SiteChatMenu
import videosite.SiteResponse
import videosite.VideoSite

/** The site's operations on a live-chat message, for the signed-in account. */
class ChatOperationsRepository {
    /** The menu of the message [param] names; null when the site cannot be reached. */
    fun fetchOperations(param: String): SiteResponse<SiteChatMenu>? = VideoSite.chatMenu(AccountHolder.getLoginCookie(), param)
}

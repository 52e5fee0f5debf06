package yg

import com.altezo.official.module.account_interface.AccountHolder
import videosite.SiteReportForm
import videosite.SiteResponse
import videosite.VideoSite

/** The site's report of a live-chat message, for the signed-in account. */
class ReportRepository {
    /** The form to report the message whose report params are [param]. */
    fun fetchReportOptions(param: String): SiteResponse<SiteReportForm>? = VideoSite.chatReportForm(AccountHolder.getLoginCookie(), param)

    /** Sends the report of the reason whose params are [params]. */
    fun submitReport(params: String): SiteResponse<Boolean>? = VideoSite.chatCommand(AccountHolder.getLoginCookie(), params)
}

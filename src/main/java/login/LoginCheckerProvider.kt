package login

import com.altezo.official.module.account_interface.AccountHolder
import videosite.VideoSite

/** Asks the video site whether it still takes the signed-in account's session. */
class LoginCheckerProvider private constructor() {

    /** True when the site answers the account's own requests. */
    suspend fun isLoggedIn(): Boolean = VideoSite.subscriptions(AccountHolder.getLoginCookie()).isSuccess

    companion object {
        private val instance = LoginCheckerProvider()

        @JvmStatic
        fun instance(): LoginCheckerProvider = instance
    }
}

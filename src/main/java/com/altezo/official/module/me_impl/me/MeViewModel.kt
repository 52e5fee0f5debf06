package com.altezo.official.module.me_impl.me

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import auth.SiteAccount
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.app_notification.impl.ui.notifications.NotificationsFragment
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.altezo.official.module.feedback_interface.FeedbackManager
import com.altezo.official.module.me_impl.policy.OTPWActivity
import com.altezo.official.module.settings_interface.SettingsInterface
import com.altezo.official.base_impl.init.AppInitializer
import com.altezo.official.module.share_impl.scene.myself.ShareMyselfSheet
import com.altezo.official.util.PageOpener
import androidx.fragment.app.FragmentActivity
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.Flow

/**
 * The Me page: the signed-in account, and the rows under it, each a title and what a tap on it
 * opens.
 */
class MeViewModel : PageViewModel() {

    /** The signed-in account of the video site; null while signed out. */
    val account: Flow<SiteAccount?> = AccountHolder.userFlow()

    val entries = MutableLiveData<List<Pair<Int, (View) -> Unit>>>()

    override fun dispose() {
        entries.value = listOf(
            R.string.me_history to ::onHistoryClick,
            R.string.me_notifications to ::onNotificationsClick,
            R.string.me_settings to ::onSettingsClick,
            R.string.me_feedback to ::onFeedbackClick,
            R.string.me_share_app to ::onShareAppClick,
            R.string.me_policy to ::onPolicyClick,
        )
    }

    /** Signed out, the sign-in page opens; signed in, the account's page. */
    fun onAccountClick(view: View) {
        AccountHolder.login(view.context, BuriedPointTransmitFactory.createBundle("me"))
    }

    /** The history is on the main page's Library tab. */
    fun onHistoryClick(view: View) {
        DeeplinkNavigator.navigate(view.context, "${DeeplinkNavigator.SCHEME}://library", false)
    }

    /** The account's notifications, over the main screen. */
    fun onNotificationsClick(view: View) {
        PageOpener.open(view.context, NotificationsFragment())
    }

    fun onSettingsClick(view: View) {
        SettingsInterface.open(view.context)
    }

    fun onFeedbackClick(view: View) {
        FeedbackManager.openFeedback(view.context, "me")
    }

    /** "Share the app": the share sheet of its link and its APK. */
    fun onShareAppClick(view: View) {
        (AppInitializer.frontActivity() as? FragmentActivity)?.let { ShareMyselfSheet.show(it, "me") }
    }

    /** The privacy policy, in the page's language. */
    fun onPolicyClick(view: View) {
        intentLiveData.value = Intent(view.context, OTPWActivity::class.java)
            .putExtra(OTPWActivity.KEY_URL, view.context.getString(R.string.me_policy_url))
    }
}

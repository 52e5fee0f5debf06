package setup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import appinit.AppCallback
import com.altezo.official.ad.ad_interface.AdEventTracker
import com.altezo.official.ad.ad_interface.AdPageHost
import com.altezo.official.ad.ad_sdk.ui.OTADSAActivity
import com.altezo.official.ad.adbusiness.exit.AppExitDialog
import com.tornero.altezo.official.main.BaseAdItem
import splash.SplashAdHelper

/**
 * The ad module's app callback: it follows the app's pages. The main page, opened from the
 * launcher, gets the app-open ad; a return to the app after it was in the background gets the
 * back-to-app ad (not when the app itself had sent the user out, and not within a minute of the
 * last such ad); and back on the main page's last screen asks, with an ad, whether to leave.
 */
class AppSetupCallbackImpl : AppCallback, Application.ActivityLifecycleCallbacks {

    private var started = 0
    private var wasInBackground = false
    private var openAdAsked = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AdPageHost && activity is FragmentActivity) {
            activity.onBackPressedDispatcher.addCallback(activity, ExitOnBack(activity))
        }
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1 && wasInBackground) {
            wasInBackground = false
            if (AdEventTracker.takeJump() == null && SplashAdHelper.canShow()) {
                OTADSAActivity.launch(activity, "back_to_app", activity.javaClass.simpleName, 500, 3, 15)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is AdPageHost && BaseAdItem.openAdAllowed && !openAdAsked) {
            openAdAsked = true
            OTADSAActivity.launch(activity, "app_open", activity.javaClass.simpleName, 3000, 3, 15, true)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        if (started == 0) wasInBackground = true
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /** Back with nothing left to go back to on the page: the exit dialog instead of leaving. */
    private class ExitOnBack(private val activity: FragmentActivity) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            } else if (activity.supportFragmentManager.findFragmentByTag(AppExitDialog.TAG) == null) {
                AppExitDialog().show(activity.supportFragmentManager, AppExitDialog.TAG)
            }
        }
    }
}

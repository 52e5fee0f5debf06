package com.altezo.official.module.fission_impl.init

import android.app.Activity
import appcallback.AppCallback
import java.lang.ref.WeakReference
import repository.CoinRepository

/**
 * The fission module's bridge to the other modules, registered when the module starts: it loads the
 * coins account and tasks (for the Coins tab's badge) and follows the page in front, over which
 * the coins dialogs show.
 */
class FissionBridge : AppCallback {

    companion object {
        private var front: WeakReference<Activity>? = null

        fun frontActivity(): Activity? = front?.get()
    }

    init {
        CoinRepository.start()
    }

    override fun onActivityResumed(activity: Activity) {
        front = WeakReference(activity)
    }
}

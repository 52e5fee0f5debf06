package com.altezo.official.module.account_impl.init

import android.app.Application
import appcallback.AppCallback
import com.altezo.official.buried_point_interface.SettingsDebugItem
import com.altezo.official.module.account_interface.AccountHolder

/** When the app has started, reports whether an account is signed in ("ytbl": 1 or 0). */
class AccountInitCallback : AppCallback {

    override fun onAppCreated(app: Application) {
        SettingsDebugItem.report("ytbl", if (AccountHolder.isLoggedIn()) "1" else "0")
    }
}

/*
 * Startup hook for the guide module whose members only forward to the IBusinessAppInitializer
 * defaults, adding no behaviour of their own.
 */
package com.altezo.official.module.guide_impl.init

import android.app.Application
import android.content.Context
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class GuideApp : IBusinessAppInitializer {

    override val appCall: AppCallConfig
        get() = super.appCall

    override fun initialize(app: Application) {
        super.initialize(app)
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

}

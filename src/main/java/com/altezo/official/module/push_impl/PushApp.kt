/*
 * Sets up the push module at app start. It stores the Application in a shared companion field that
 * the databases and workers read later. It then points the share-link handler at its data source
 * and registers two push registration listeners with the app callback registry.
 */
package com.altezo.official.module.push_impl

import android.app.Application
import aro.ShareLinkHandler
import aro.ShareMyselfDataSource
import aur.AppCallbackRegistry
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.push_impl.fcm.FcmRegistrationListener

class PushApp : IBusinessAppInitializer {

    override fun initApp(app: Application) {
        super.initApp(app)
        // This must run before any code reads PushApp.app. Reading the lateinit field earlier
        // throws UninitializedPropertyAccessException.
        PushApp.app = app

        ShareLinkHandler.instance.setDataSource(ShareMyselfDataSource.instance.dataSource)

        // register push init logic
        AppCallbackRegistry.register(PushRegistrationListener())
        AppCallbackRegistry.register(FcmRegistrationListener())

    }

    companion object {
        lateinit var app : Application
    }

}

/*
 * Runs at app startup: after the default onAppCreate, it initializes AppNotificationManager.
 */
package com.altezo.official.module.app_notification.impl

import abr.AppNotificationManager
import android.app.Application
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class AppNotificationApp: IBusinessAppInitializer {

    override fun onAppCreate(app: Application) {
        super.onAppCreate(app)
        AppNotificationManager.initialize()
    }
}

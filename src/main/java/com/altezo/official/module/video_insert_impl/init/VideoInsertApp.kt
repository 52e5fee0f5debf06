/*
 * Registers a SettingsDebugItem with the AppHolder callback registry when the business app
 * initializes, after the interface's default initApp has run.
 */
package com.altezo.official.module.video_insert_impl.init

import android.app.Application

import aur.AppHolder

import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.video_insert_impl.SettingsDebugItem

class VideoInsertApp : IBusinessAppInitializer {

    override fun initApp(app: Application) {
        super.initApp(app)

        AppHolder.AppCallbackRegistry.register(SettingsDebugItem())
    }

    companion object

}

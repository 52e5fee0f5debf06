/*
 * Registers the playlist module as an IBusinessAppInitializer; each override only calls the
 * interface default, so the module adds no config or startup work of its own.
 */
package com.altezo.official.module.playlist_impl

import android.app.Application
import android.content.Context

import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class PlaylistApp : IBusinessAppInitializer {

    override fun getAppCallConfig(): AppCallConfig {
        return super.getAppCallConfig()
    }

    override fun initApp(app: Application) {
        super.initApp(app)
    }

    override fun attachContext(context: Context) {
        super.attachContext(context)
    }
}

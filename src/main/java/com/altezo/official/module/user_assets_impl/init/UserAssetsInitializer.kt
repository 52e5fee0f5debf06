package com.altezo.official.module.user_assets_impl.init

import android.app.Application
import android.content.Context
import app.startup.ModuleInitializer
import com.altezo.official.module.user_assets_impl.UserAssetsApp

/** Starts its module's two start classes: UserAssetsApp, and LibraryApp with the Library tab. */
class UserAssetsInitializer : ModuleInitializer() {
    override fun create(context: Context) {
        val app = context.applicationContext as Application
        listOf(UserAssetsApp(), LibraryApp()).forEach {
            it.attachContext(app)
            it.initApp(app)
        }
    }
}

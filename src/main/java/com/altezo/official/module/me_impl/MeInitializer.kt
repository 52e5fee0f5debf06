package com.altezo.official.module.me_impl

import android.content.Context
import app.startup.ModuleInitializer
import aur.AppHolder.AppCallbackRegistry
import com.altezo.official.module.me_impl.init.MeTabProvider

/** Starts the Me module, which has no start class: registers its tab of the main screen's bar. */
class MeInitializer : ModuleInitializer() {
    override fun create(context: Context) = AppCallbackRegistry.register(MeTabProvider())
}

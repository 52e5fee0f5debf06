package com.altezo.official.module.config_dialog_impl

import android.content.Context
import app.startup.ModuleInitializer
import aur.AppHolder.AppCallbackRegistry

/** Starts the config dialog module, which has no start class: registers its app callback. */
class ConfigDialogInitializer : ModuleInitializer() {
    override fun create(context: Context) = AppCallbackRegistry.register(ConfigDialogAppCallback)
}

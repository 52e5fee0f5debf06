/*
 * Gives the startup code the base module's start class and names no other initializers it depends
 * on.
 */
package com.altezo.official.base_impl

import app.startup.Initializer
import app.startup.ModuleInitializer
import com.altezo.official.base_impl.init.BaseApp

/** Starts its module through BaseApp. */
class BaseInitializer : ModuleInitializer() {
    override fun startClass() = BaseApp()

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

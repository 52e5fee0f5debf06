/*
 * Registers its module's start-up with ConfigApp as its start class, and names BaseInitializer and
 * NetworkInitializer as the initializers it depends on.
 */
package com.altezo.official.config_impl

import app.startup.Initializer
import app.startup.ModuleInitializer
import com.altezo.official.base_impl.BaseInitializer
import com.altezo.official.config_impl.init.ConfigApp
import com.altezo.official.network_impl.NetworkInitializer

/** Starts its module through ConfigApp. */
class ConfigInitializer : ModuleInitializer() {
    override fun startClass() = ConfigApp()

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(BaseInitializer::class.java, NetworkInitializer::class.java)
}

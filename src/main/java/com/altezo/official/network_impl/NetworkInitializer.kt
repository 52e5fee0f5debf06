package com.altezo.official.network_impl

import app.startup.Initializer
import app.startup.ModuleInitializer
import com.altezo.official.base_impl.BaseInitializer

/** Starts its module through NetworkApp. */
class NetworkInitializer : ModuleInitializer() {

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(BaseInitializer::class.java)
}

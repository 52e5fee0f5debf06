package com.altezo.official.encode_impl

import app.startup.Initializer
import app.startup.ModuleInitializer
import com.altezo.official.base_impl.BaseInitializer

/** Registered for a module that has no start class. */
class EncodeInitializer : ModuleInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(BaseInitializer::class.java)
}

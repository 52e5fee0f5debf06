package com.altezo.official.base_impl.init

/** The base module's app callback, registered when the module starts. */
object AppInitializer

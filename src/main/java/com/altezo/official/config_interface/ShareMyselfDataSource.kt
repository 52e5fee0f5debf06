package com.altezo.official.config_interface

import com.altezo.official.config_impl.init.ConfigInitializer

/** Loads the remote config again, as a changed setting (such as the language) calls for. */
object ShareMyselfDataSource {
    fun refresh(scene: String) = ConfigInitializer.initialize(scene)
}

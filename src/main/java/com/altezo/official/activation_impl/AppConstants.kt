package com.altezo.official.activation_impl

import activation.ActivationConfig

/** The activation module's constants: the config it was started with. */
class AppConstants private constructor() {

    /** Null until [init] runs at the module's start. */
    @Volatile
    var config: ActivationConfig? = null
        private set

    fun init(config: ActivationConfig) {
        this.config = config
    }

    companion object {
        private val instance = AppConstants()

        @JvmStatic
        fun getInstance() = instance
    }
}

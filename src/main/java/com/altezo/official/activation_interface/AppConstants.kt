package com.altezo.official.activation_interface

import android.content.res.Resources

/** What the device is set to. */
class AppConstants private constructor() {

    /** The system's language code, such as "en". */
    fun systemLanguage(): String = Resources.getSystem().configuration.locales[0].language

    /** The system's region code, such as "US". */
    fun systemRegion(): String = Resources.getSystem().configuration.locales[0].country

    companion object {
        private val instance = AppConstants()

        @JvmStatic
        fun getInstance() = instance
    }
}

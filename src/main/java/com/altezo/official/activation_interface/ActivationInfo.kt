package com.altezo.official.activation_interface

import android.annotation.SuppressLint
import android.provider.Settings
import aur.AppHolder

/** What the activation layer knows of this install: the device id, the advertising id and the channel. */
class ActivationInfoProvider private constructor() {

    /** The device's id (Android's id for this app and user). */
    @SuppressLint("HardwareIds")
    fun did(): String? = Settings.Secure.getString(AppHolder.getContext().contentResolver, Settings.Secure.ANDROID_ID)

    /** The advertising id; "" where no advertising-id service answers. */
    fun advertisingId(): String = ""

    /** The channel the app was distributed through. */
    fun channel(): String = ChannelInfo.CHANNEL

    companion object {
        @JvmField
        val instance = ActivationInfoProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The distribution channel of this build, and its kind. */
object ChannelInfo {
    const val CHANNEL = "official"

    @JvmStatic
    fun type(): String = "store"
}

/** The country of the device's IP address, as the activation layer found it; "" when it found none. */
object IpLocation {
    @Volatile
    private var country = ""

    @JvmStatic
    fun country(): String = country

    @JvmStatic
    fun update(country: String) {
        this.country = country
    }
}

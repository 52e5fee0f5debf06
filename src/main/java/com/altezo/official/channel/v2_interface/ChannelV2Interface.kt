package com.altezo.official.channel.v2_interface

/** The channel V2 module, as the rest of the app reaches it. */
class ChannelV2Interface private constructor() {

    @Volatile
    var started = false
        private set

    fun start() {
        started = true
    }

    companion object {
        @JvmStatic
        val instance = ChannelV2Interface()
    }
}

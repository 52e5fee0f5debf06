// Stand-in for the player SDK (its engine is not served).
package com.altezo.official.player

import android.app.Application

/**
 * Stand-in for the player SDK (its playback engine, built on ExoPlayer, is not served): it keeps what
 * the app starts it with, the notification icon and where to get the app's player.
 */
object PlayerSdk {

    class Config(val notificationIcon: Int)

    @Volatile
    var config: Config? = null
        private set

    @Volatile
    private var playerProvider: (() -> Any?)? = null

    @JvmStatic
    fun init(app: Application, config: Config, playerProvider: () -> Any?) {
        this.config = config
        this.playerProvider = playerProvider
    }
}

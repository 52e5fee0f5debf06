package com.tornero.altezo.official.player

/** The app's player, the one the player SDK gets when it asks for it; null until playback makes one. */
object PlayerComponent {

    @JvmField
    @Volatile
    var player: Any? = null

    @JvmStatic
    fun getPlayer(): Any? = player
}

package com.altezo.official.module.player_manager_interface

import com.altezo.official.player.PlayerSdk
import logging.AppLogger
import playqueue.PlayQueue

/**
 * The app's hold on the player: the queue it plays, replaced or moved on. Pages reach it as
 * [PlayerManagerHolder.get] or [PlayerManagerProvider.playerManager] and name its members in
 * several ways.
 */
object PlayerManager {

    fun currentQueue(): PlayQueue? = PlayerSdk.playing().value

    /** The queue playing; setting one plays it from its current item. */
    var queue: PlayQueue?
        get() = currentQueue()
        @JvmName("assignQueue") set(value) {
            value?.let(PlayerSdk::setQueue)
        }

    fun setQueue(queue: PlayQueue) = PlayerSdk.setQueue(queue)

    fun playNext() = PlayerSdk.next()

    /** The player, while it has a queue. */
    fun player(): Player? = currentQueue()?.let { Player }

    /** Shows the queue playing again. */
    fun refresh() {
        currentQueue()?.onChanged?.invoke()
    }

    /** What was last played, to play again. */
    val playbackSession: PlaybackSession? get() = currentQueue()?.let { PlaybackSession(Snapshot(it)) }

    object Player {
        fun controller(): Controller = Controller
    }

    object Controller {
        val queue: PlayQueue? get() = currentQueue()

        fun playPrevious() = PlayerSdk.previous()
    }

    class PlaybackSession(val snapshot: Snapshot?)

    class Snapshot(val queue: PlayQueue) {
        /** Plays the queue from its current item. */
        fun play() {
            PlayerSdk.setQueue(queue)
            PlayerSdk.resume()
        }
    }
}

/** The player manager, as the video page reaches it. */
object PlayerManagerHolder {

    @JvmStatic
    fun get() = PlayerManager

    /** Logs a change a page made to the player's queue. */
    @JvmStatic
    fun trace(method: String) = AppLogger.tag("PlayerManager").log(method)
}

/** The player manager, as the detail pages reach it. */
object PlayerManagerProvider {

    @JvmStatic
    val playerManager = PlayerManager

    @JvmStatic
    fun record(method: String) = PlayerManagerHolder.trace(method)
}

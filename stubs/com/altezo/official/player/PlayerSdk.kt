// Stand-in for the player SDK (its engine is not served).
package com.altezo.official.player

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import broadcast.PlayerActions
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the player SDK (its playback engine, built on ExoPlayer, is not served): it keeps what
 * the app starts it with, the notification icon and where to get the app's player, and the play
 * queues it is handed; playing one announces that the player started, as the SDK does.
 */
object PlayerSdk {

    class Config(val notificationIcon: Int)

    /** A play queue: its videos (ids and titles) and the one playing. */
    class Queue(val key: String, val videoIds: List<String>, val titles: List<String>, val index: Int, val from: String) {
        val playingId: String get() = videoIds[index]
    }

    @Volatile
    var config: Config? = null
        private set

    @Volatile
    private var playerProvider: (() -> Any?)? = null

    private val queues = ConcurrentHashMap<String, Queue>()
    private val keys = AtomicInteger()
    private val playing = MutableLiveData<Queue?>()

    @JvmStatic
    fun init(app: Application, config: Config, playerProvider: () -> Any?) {
        this.config = config
        this.playerProvider = playerProvider
    }

    /** Plays the queue of [videoIds] from [index] and broadcasts the start with the queue's key; on the main thread. */
    @JvmStatic
    fun play(context: Context, videoIds: List<String>, titles: List<String>, index: Int, from: String): String {
        val queue = Queue("queue_${keys.incrementAndGet()}", videoIds, titles, index, from)
        queues[queue.key] = queue
        playing.value = queue
        context.sendBroadcast(Intent(PlayerActions.ACTION_PLAYER_STARTED).setPackage(context.packageName).putExtra("play_queue_key", queue.key))
        return queue.key
    }

    @JvmStatic
    fun queue(key: String?): Queue? = key?.let { queues[it] }

    /** The queue playing now. */
    @JvmStatic
    fun playing(): LiveData<Queue?> = playing
}

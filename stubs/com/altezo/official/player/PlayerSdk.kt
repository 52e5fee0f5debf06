// Stand-in for the player SDK (its engine is not served).
package com.altezo.official.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import broadcast.PlayerActions
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import playlistqueue.RemotePlaylistQueue
import playqueue.PlayQueue
import playqueue.PlayQueueItem
import playqueue.PlaylistPlayQueue
import playqueue.SinglePlayQueue
import videosite.VideoSite
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the player SDK (its playback engine, built on ExoPlayer, is not served): it keeps what
 * the app starts it with, the notification icon and where to get the app's player, and the play
 * queues it is handed; playing one announces that the player started, as the SDK does. It plays
 * the queue on the clock: each video runs for its length on the site, then the next starts (the
 * last one ends; a live stream plays until it is stopped); it pauses, resumes, moves to the next
 * or previous video, picks a caption track of the video, and stops at a sleep timer's time (a
 * number of minutes, or the end of the video), after which the timer is off.
 * Playing in the popup or in the background only keeps playback going when the page goes.
 */
object PlayerSdk {

    class Config(val notificationIcon: Int)

    enum class State { IDLE, PLAYING, PAUSED, ENDED }

    @Volatile
    var config: Config? = null
        private set

    @Volatile
    private var playerProvider: (() -> Any?)? = null

    private val queues = ConcurrentHashMap<String, PlayQueue>()
    private val keys = AtomicInteger()
    private val playing = MutableLiveData<PlayQueue?>()
    private val state = MutableLiveData(State.IDLE)
    private val caption = MutableLiveData<String?>()
    private val popup = MutableLiveData(false)
    private val handler = Handler(Looper.getMainLooper())
    private val videoEnd = Runnable { onVideoEnd() }
    private val sleep = Runnable { sleepAt = null; pause() }

    /** Where the video playing was when it last started or paused, and when that was. */
    private var positionMs = 0L
    private var since = 0L

    /** When a sleep timer stops playback (uptime), or -1 for the end of the video, or null. */
    @Volatile
    var sleepAt: Long? = null
        private set

    /** Playback goes on while the app is in the background. */
    @Volatile
    var backgroundPlay = false

    @JvmStatic
    fun init(app: Application, config: Config, playerProvider: () -> Any?) {
        this.config = config
        this.playerProvider = playerProvider
    }

    /**
     * Plays the queue of [videoIds] from [index] and broadcasts the start with the queue's key; on the
     * main thread. One video makes a single queue, several a list's queue, or with [playlistId] the
     * queue of that playlist of the site.
     */
    @JvmStatic
    fun play(context: Context, videoIds: List<String>, titles: List<String>, index: Int, from: String, playlistId: String? = null): String {
        val items = videoIds.mapIndexed { i, id -> PlayQueueItem(id, titles[i], unavailable = VideoSite.video(id) == null) }
        val queue = when {
            playlistId != null -> RemotePlaylistQueue(playlistId, items, index)
            items.size == 1 -> SinglePlayQueue(items[0])
            else -> PlaylistPlayQueue(items, index)
        }
        queue.key = "queue_${keys.incrementAndGet()}"
        queue.from = from
        start(queue)
        context.sendBroadcast(Intent(PlayerActions.ACTION_PLAYER_STARTED).setPackage(context.packageName).putExtra("play_queue_key", queue.key))
        return queue.key
    }

    @JvmStatic
    fun queue(key: String?): PlayQueue? = key?.let { queues[it] }

    /** The queue playing now; it is told again on each change of the queue. */
    @JvmStatic
    fun playing(): LiveData<PlayQueue?> = playing

    @JvmStatic
    fun state(): LiveData<State> = state

    @JvmStatic
    fun isPlaying() = state.value == State.PLAYING

    /** Plays [queue] in place of the one playing, from its current item. */
    @JvmStatic
    fun setQueue(queue: PlayQueue) {
        val old = playing.value
        if (queue.key.isEmpty()) queue.key = old?.key ?: "queue_${keys.incrementAndGet()}"
        if (old?.item?.videoId == queue.item?.videoId && old != null) {
            old.onChanged = null
            queues[queue.key] = queue
            queue.onChanged = { changed(queue) }
            playing.value = queue
        } else {
            start(queue)
        }
    }

    private fun start(queue: PlayQueue) {
        playing.value?.onChanged = null
        queues[queue.key] = queue
        queue.onChanged = { changed(queue) }
        playing.value = queue
        startItem()
    }

    /** The queue moved to another video, or lost one: the video it plays now starts. */
    private fun changed(queue: PlayQueue) {
        val startNew = queue.playingId != playingId
        if (startNew) startItem() else playing.value = queue
    }

    private var playingId = ""

    private fun startItem() {
        playingId = playing.value?.playingId.orEmpty()
        positionMs = 0
        caption.value = null
        if (sleepAt == -1L) sleepAt = null
        resume()
        playing.value = playing.value
    }

    @JvmStatic
    fun resume() {
        if (playing.value == null) return
        if (state.value == State.ENDED) positionMs = 0
        since = SystemClock.uptimeMillis()
        state.value = State.PLAYING
        handler.removeCallbacks(videoEnd)
        // A live stream has no end: it plays until it is stopped.
        if (VideoSite.video(playing.value?.playingId.orEmpty())?.live != true) handler.postDelayed(videoEnd, (duration() - positionMs).coerceAtLeast(0))
    }

    @JvmStatic
    fun pause() {
        if (state.value != State.PLAYING) return
        positionMs = position()
        handler.removeCallbacks(videoEnd)
        state.value = State.PAUSED
    }

    @JvmStatic
    fun togglePlay() = if (isPlaying()) pause() else resume()

    /** Ends playback: the page and the popup go. */
    @JvmStatic
    fun stop() {
        pause()
        cancelSleepTimer()
        popup.value = false
        backgroundPlay = false
        state.value = State.IDLE
    }

    @JvmStatic
    fun hasNext() = playing.value?.let { it.currentIndex < it.size - 1 } == true

    @JvmStatic
    fun hasPrevious() = (playing.value?.currentIndex ?: 0) > 0

    @JvmStatic
    fun next() {
        val queue = playing.value ?: return
        if (hasNext()) queue.moveTo(queue.currentIndex + 1)
    }

    @JvmStatic
    fun previous() {
        val queue = playing.value ?: return
        if (hasPrevious()) queue.moveTo(queue.currentIndex - 1) else seekTo(0)
    }

    @JvmStatic
    fun seekTo(ms: Long) {
        positionMs = ms.coerceIn(0, duration())
        if (isPlaying()) resume()
    }

    /** Where playback is in the video playing, in ms. */
    @JvmStatic
    fun position(): Long =
        if (isPlaying()) (positionMs + SystemClock.uptimeMillis() - since).coerceAtMost(duration()) else positionMs

    /** The length of the video playing, in ms. */
    @JvmStatic
    fun duration(): Long = (VideoSite.video(playing.value?.playingId.orEmpty())?.duration ?: 0) * 1000L

    private fun onVideoEnd() {
        positionMs = duration()
        val queue = playing.value
        if (sleepAt == -1L || queue == null || !hasNext()) {
            if (sleepAt == -1L) sleepAt = null
            state.value = State.ENDED
        } else {
            queue.moveTo(queue.currentIndex + 1)
        }
    }

    /** The caption tracks of the video playing: their languages. */
    @JvmStatic
    fun captions(): List<String> = VideoSite.video(playing.value?.playingId.orEmpty())?.captions.orEmpty()

    /** The caption track shown, or null while captions are off. */
    @JvmStatic
    fun caption(): LiveData<String?> = caption

    /** Shows the track [language] of the video, or none for one it lacks. */
    @JvmStatic
    fun selectCaption(language: String?) {
        caption.value = language?.takeIf { it in captions() }
    }

    /** Stops playback in [minutes]; 0 minutes at the end of the video playing. */
    @JvmStatic
    fun setSleepTimer(minutes: Int) {
        handler.removeCallbacks(sleep)
        if (minutes <= 0) {
            sleepAt = -1L
        } else {
            sleepAt = SystemClock.uptimeMillis() + minutes * 60_000L
            handler.postDelayed(sleep, minutes * 60_000L)
        }
    }

    @JvmStatic
    fun cancelSleepTimer() {
        handler.removeCallbacks(sleep)
        sleepAt = null
    }

    /** Whether the queue plays in the popup window. */
    @JvmStatic
    fun popup(): LiveData<Boolean> = popup

    @JvmStatic
    fun setPopup(show: Boolean) {
        popup.value = show
    }

    /** The engine, as the player overlays follow it: it plays at normal speed. */
    @JvmStatic
    val engine: Engine = Engine()

    class Engine : Player {
        private val normal = PlaybackParameters(1f)
        override val playbackParameters: PlaybackParameters get() = normal
        override fun addListener(listener: Player.EventListener) = listener.onPlaybackStateChanged(Player.STATE_READY)
        override fun removeListener(listener: Player.EventListener) {}
    }
}

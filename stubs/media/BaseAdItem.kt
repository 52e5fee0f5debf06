// Stand-in for the ad SDK's video player (built on ExoPlayer, which no registry here serves). It
// plays a placeholder: a dark frame held for the video's length (the url's "duration" parameter,
// in seconds, else 15), so an ad's playback position, pauses and end run on the clock.
package media

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

class BaseAdItem private constructor(private val context: Context) {

    interface PlaybackCallback {
        fun onEnded(state: SettingsDebugItem.State)
        fun onPlayingChanged(value: Boolean)
    }

    object Factory {
        @JvmStatic
        fun create(context: Context) = BaseAdItem(context)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: PlaybackCallback? = null
    private var durationMs = 15_000L
    private var playedMs = 0L
    private var startedAt = -1L
    private var volume = 1f
    private var released = false
    private val endTask = Runnable {
        playedMs = durationMs
        startedAt = -1
        callback?.onPlayingChanged(false)
        callback?.onEnded(SettingsDebugItem.State.ENDED)
    }

    fun attach(native: Boolean, parent: ViewGroup, landscape: Boolean) {
        parent.addView(View(context).apply { setBackgroundColor(Color.DKGRAY) }, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setVideoUrl(url: String, onError: () -> Unit) {
        if (url.isBlank()) return onError()
        Uri.parse(url).getQueryParameter("duration")?.toLongOrNull()?.let { durationMs = it * 1000 }
    }

    fun setPlaybackCallback(callback: PlaybackCallback) {
        this.callback = callback
    }

    /** Starts playing as soon as the player is ready. */
    fun prepare() {
        handler.post { play() }
    }

    fun getCurrentPosition(): Int =
        (playedMs + if (isPlaying()) SystemClock.uptimeMillis() - startedAt else 0).coerceAtMost(durationMs).toInt()

    fun getDuration(): Long = durationMs

    fun getVolume(): Float = volume

    fun setVolume(volume: Float) {
        this.volume = volume
    }

    fun isPlaying(): Boolean = startedAt >= 0

    fun play() {
        if (released || isPlaying() || playedMs >= durationMs) return
        startedAt = SystemClock.uptimeMillis()
        callback?.onPlayingChanged(true)
        handler.postDelayed(endTask, durationMs - playedMs)
    }

    fun pause() {
        if (!isPlaying()) return
        playedMs = getCurrentPosition().toLong()
        startedAt = -1
        handler.removeCallbacks(endTask)
        callback?.onPlayingChanged(false)
    }

    fun restart() {
        handler.removeCallbacks(endTask)
        playedMs = 0
        if (isPlaying()) {
            startedAt = SystemClock.uptimeMillis()
            handler.postDelayed(endTask, durationMs)
        }
    }

    fun release() {
        released = true
        startedAt = -1
        handler.removeCallbacks(endTask)
    }
}

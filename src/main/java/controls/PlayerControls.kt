package controls

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.altezo.official.player.watch.analytics.ProgressAnalytics
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import state.PopupViewState
import viewstate.ProgressMode
import viewstate.ViewState
import java.util.Locale

/**
 * A player's progress: the seek bar (in seconds) with the times beside it, or a live stream's
 * progress and sync button. Dragging the bar reports the scrub to [listener].
 */
class PlaybackProgressController @JvmOverloads constructor(
    val playbackSeekBar: SeekBar,
    val playbackLiveProgress: View,
    val playbackLiveSync: View,
    private val endTime: TextView? = null,
    private val currentTime: TextView? = null,
    private val analytics: ProgressAnalytics? = null,
    private val listener: ScrubListener? = null,
) {

    /** A drag of the seek bar: where it started, how far it moved, where it ended (ms). Players name the end in two ways. */
    interface ScrubListener {
        fun onScrubStart(currentPosition: Long)
        fun onScrubMove(shiftPosition: Long)
        fun onScrubEnd(finalPosition: Long) = onScrubStop(finalPosition)
        fun onScrubStop(newPosition: Long) {}
    }

    private var start = 0L

    init {
        playbackSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar) {
                start = bar.progress * 1000L
                listener?.onScrubStart(start)
            }

            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener?.onScrubMove(progress * 1000L - start)
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                analytics?.trackSeek(bar.progress * 1000L)
                listener?.onScrubEnd(bar.progress * 1000L)
            }
        })
    }

    fun setProgressMode(mode: ProgressMode) {
        val live = mode == ProgressMode.LIVE
        playbackSeekBar.visibility = if (live) View.GONE else View.VISIBLE
        playbackLiveProgress.visibility = if (live) View.VISIBLE else View.GONE
        playbackLiveSync.visibility = if (live) View.VISIBLE else View.GONE
        currentTime?.visibility = playbackSeekBar.visibility
        endTime?.visibility = playbackSeekBar.visibility
    }

    fun updateProgress(info: ViewState.ProgressInfo) = show(info.position, info.duration)

    fun setProgress(progress: PopupViewState.Progress) = show(progress.position, progress.duration)

    private fun show(position: Long, duration: Long) {
        playbackSeekBar.max = (duration / 1000).toInt()
        playbackSeekBar.progress = (position / 1000).toInt()
        currentTime?.text = time(position)
        endTime?.text = time(duration)
    }

    companion object {
        /** "m:ss" of [ms]. */
        fun time(ms: Long): String = String.format(Locale.US, "%d:%02d", ms / 60_000, ms / 1000 % 60)

        /** A tick each second while [playing] is true. */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun progressTicker(playing: Flow<Boolean>): Flow<Unit> = playing.distinctUntilChanged().flatMapLatest {
            if (it) flow { while (true) { emit(Unit); delay(1000) } } else emptyFlow()
        }

        fun changes(playing: Flow<Boolean>) = progressTicker(playing)
    }
}

/** Shows a player's controls, and hides them after a while; players name the calls in two ways. */
class ControlsVisibilityHelper(private val root: View) {

    interface VisibilityListener {
        fun onVisibilityChanged(visibility: Int)
    }

    private var listener: VisibilityListener? = null
    private var hideDelay = 3000L
    private val hideRunnable = Runnable { hide() }

    fun setVisibilityListener(listener: VisibilityListener) {
        this.listener = listener
    }

    fun show() {
        set(View.VISIBLE)
        scheduleHide()
    }

    fun showFor(timeout: Long) {
        set(View.VISIBLE)
        root.removeCallbacks(hideRunnable)
        root.postDelayed(hideRunnable, timeout)
    }

    fun scheduleHide() {
        root.removeCallbacks(hideRunnable)
        root.postDelayed(hideRunnable, hideDelay)
    }

    fun keepShowing() {
        root.removeCallbacks(hideRunnable)
        set(View.VISIBLE)
    }

    fun hide() {
        root.removeCallbacks(hideRunnable)
        set(View.INVISIBLE)
    }

    fun cancelAutoHide() = keepShowing()

    fun scheduleAutoHide() = scheduleHide()

    fun hideNow() = hide()

    fun resetTimer() = show()

    fun setAutoHideDelay(timeout: Long) {
        hideDelay = timeout
        scheduleHide()
    }

    private fun set(visibility: Int) {
        if (root.visibility == visibility) return
        root.visibility = visibility
        listener?.onVisibilityChanged(visibility)
    }
}

/** The mark in the middle of a player that flashes as playback starts or stops. */
class ControlAnimator(context: Context, private val view: View) {

    fun playStart() = show()

    fun playEnd() = hide()

    fun animate() = show()

    fun show() {
        view.visibility = View.VISIBLE
        view.alpha = 1f
        view.animate().alpha(0f).setDuration(500).withEndAction { view.visibility = View.GONE }.start()
    }

    fun hide() {
        view.animate().cancel()
        view.visibility = View.GONE
    }
}

/** The time a scrub would seek to, and how far from where it started, shown while the bar is dragged. */
class SeekDisplayControl(private val container: View, private val timeText: TextView, private val offsetText: TextView) {

    fun show() {
        container.visibility = View.VISIBLE
    }

    fun hide() {
        container.visibility = View.GONE
    }

    fun update(start: Long, shift: Long) {
        timeText.text = PlaybackProgressController.time(start + shift)
        offsetText.text = (if (shift < 0) "-" else "+") + PlaybackProgressController.time(Math.abs(shift))
    }
}

/** The brightness a swipe sets, shown in its box. */
class BrightnessControl(val container: View, val progressBar: ProgressBar, val imageView: ImageView, val listener: BrightnessListener) {
    interface BrightnessListener
}

/** The volume a swipe sets, shown in its box. */
class VolumeControl(val container: View, val progressBar: ProgressBar, val imageView: ImageView, val listener: VolumeListener) {
    interface VolumeListener
}

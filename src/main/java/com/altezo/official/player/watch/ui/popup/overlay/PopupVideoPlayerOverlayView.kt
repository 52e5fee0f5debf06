/*
 * Popup player control overlay: it inflates its layout, sends each click on the registered views
 * to a ControlsListener, and passes scrub events from the progress controller on to an optional
 * onScrubListener while showing a seek-time readout. bindViewModel starts three coroutines in the
 * lifecycle owner's scope. They apply view state, refresh progress when playback activity changes,
 * and run one-off view commands. setPlayer attaches a listener that keeps the speed label in step
 * with the player's playback parameters. The play/pause icon is animated only when the button
 * state actually changes.
 */
package com.altezo.official.player.watch.ui.popup.overlay

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import state.PopupViewState
import state.ViewCommand
import controls.ControlAnimator
import controls.ControlsVisibilityHelper
import controls.PlaybackProgressController
import controls.SeekDisplayControl
import util.SpeedFormatter
import util.ViewAnimations
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.altezo.official.player.watch.analytics.UiAnalytics
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements OnClickListener and ScrubListener itself, so one instance handles every control click
 * and every scrub callback from progressBarControl.
 */
class PopupVideoPlayerOverlayView(
    context: Context,
    uiAnalytics: UiAnalytics
) : FrameLayout(context), View.OnClickListener, PlaybackProgressController.ScrubListener {

    private val playbackControlRoot: View
    private val closeButton: View
    private val resizingIndicator: View
    private val fullScreenButton: View
    private val zoomButton: ImageButton
    private val playPauseButton: ImageButton
    private val playPreviousButton: View
    private val playNextButton: View
    private val progressBarControl: PlaybackProgressController
    private val seekTimeDisplay: SeekDisplayControl
    private val qualityText: TextView
    private val speedText: TextView
    private val controlsHelper: ControlsVisibilityHelper
    private val controlAnimator: ControlAnimator
    /**
     * Starts as null, so the first state from bindViewModel never equals it and always sets the
     * icon.
     */
    private var buttonState: PopupViewState.ButtonState? = null
    var listener: ControlsListener? = null
    private var player: Player? = null
    private val playerListener: Player.EventListener

    init {
        // The layout is attached as children of this view, which lets the findRequiredView calls
        // below find its ids; requireViewById throws if an id is absent.
        inflate(context, R.layout.xl, this)

        playbackControlRoot = findRequiredView(R.id.playbackControlRoot)
        closeButton = findRequiredView(R.id.insideCloseButton)
        resizingIndicator = findRequiredView(R.id.resizing_indicator)
        fullScreenButton = findRequiredView(R.id.fullScreenButton)
        zoomButton = findRequiredView(R.id.zoomButton)
        playPauseButton = findRequiredView(R.id.playPauseButton)
        playPreviousButton = findRequiredView(R.id.playPreviousButton)
        playNextButton = findRequiredView(R.id.playNextButton)
        progressBarControl = PlaybackProgressController(
            findRequiredView(R.id.playbackSeekBar),
            findRequiredView(R.id.playbackLiveProgress),
            findRequiredView(R.id.playbackLiveSync),
            analytics = uiAnalytics.analytics,
            listener = this
        )
        seekTimeDisplay = SeekDisplayControl(
            findRequiredView(R.id.currentDisplaySeek),
            findRequiredView(R.id.tv_current_seek_time),
            findRequiredView(R.id.tv_current_seek_offset)
        )
        qualityText = findRequiredView(R.id.qualityTextView)
        speedText = findRequiredView(R.id.playbackSpeed)
        controlsHelper = ControlsVisibilityHelper(playbackControlRoot)
        controlAnimator = ControlAnimator(context, findRequiredView(R.id.controlAnimationView))
        // Must run after every control field above is assigned, because it reads them.
        setupClickListeners()

        // Held in a val so the exact instance passed to addListener() can later be passed to
        // removeListener().
        playerListener = object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                // Speed is refreshed on STATE_READY as well as on parameter changes.
                if (Player.STATE_READY == state) {
                    updateSpeedText()
                }
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                updateSpeedText()
            }
        }
    }

    private fun setupClickListeners() {
        // SRC_IN keeps the thumb drawable's shape but replaces its pixels with the given color.
        progressBarControl.playbackSeekBar.thumb.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.qg),
            PorterDuff.Mode.SRC_IN
        )
        closeButton.setOnClickListener(this)
        fullScreenButton.setOnClickListener(this)
        zoomButton.setOnClickListener(this)
        playPauseButton.setOnClickListener(this)
        playPreviousButton.setOnClickListener(this)
        playNextButton.setOnClickListener(this)
        progressBarControl.playbackLiveSync.setOnClickListener(this)
        qualityText.setOnClickListener(this)
        speedText.setOnClickListener(this)
    }

    fun setPlayer(newPlayer: Player?) {
        // Skipping an identical player stops the same listener from being removed and then added
        // again.
        if (player === newPlayer) return

        // The old player's listener is removed before the swap so it can no longer write to
        // speedText; a null newPlayer just detaches.
        player?.removeListener(playerListener)
        player = newPlayer
        player?.addListener(playerListener)
        updateSpeedText()
    }

    private fun updateSpeedText() {
        // With no player or no parameters, the label keeps its previous text.
        player?.playbackParameters?.let { params ->
            speedText.text = SpeedFormatter.format(params.speed)
        }
    }

    override fun onClick(v: View) {
        // Fires for every click before the specific callback, including clicks on views that no
        // branch matches.
        listener?.onUserInteraction()

        when (v) {
            closeButton -> listener?.onCloseClick()
            fullScreenButton -> listener?.onFullscreenClick()
            zoomButton -> listener?.onZoomClick()
            playPauseButton -> listener?.onPlayPauseClick()
            playPreviousButton -> listener?.onPreviousClick()
            playNextButton -> listener?.onNextClick()
            progressBarControl.playbackLiveSync -> listener?.onLiveSyncClick()
            qualityText -> {
                // Auto-hide is cancelled so the controls stay up while the listener uses the label
                // as an anchor.
                controlsHelper.cancelAutoHide()
                listener?.onQualityClick(qualityText)
            }
            speedText -> {
                controlsHelper.cancelAutoHide()
                listener?.onSpeedClick(speedText)
            }
        }
    }

    /**
     * Scrub start position, kept as the baseline for the offset shown during the drag: starting at
     * 30000 and moving to 45000 passes (30000, 45000) to seekTimeDisplay.update.
     */
    private var position: Long = 0L
    var onScrubListener: PlaybackProgressController.ScrubListener? = null
    override fun onScrubStart(position: Long) {
        this.position = position
        controlAnimator.animate()
        controlsHelper.cancelAutoHide()
        seekTimeDisplay.show()
        onScrubListener?.onScrubStart(position)
    }

    override fun onScrubMove(newPosition: Long) {
        seekTimeDisplay.update(this.position, newPosition)
        onScrubListener?.onScrubMove(newPosition)
    }

    override fun onScrubStop(newPosition: Long) {
        // Auto-hide was cancelled in onScrubStart, so it is rescheduled here when the drag ends.
        controlsHelper.scheduleAutoHide()
        seekTimeDisplay.hide()
        onScrubListener?.onScrubStop(newPosition)
    }

    /**
     * Each call launches three new collectors in lifecycleScope; those from an earlier call keep
     * running until that scope ends.
     */
    fun bindViewModel(
        viewState: Flow<PopupViewState>,
        viewCommand: Flow<ViewCommand>,
        progressProvider: () -> PopupViewState.Progress,
        lifecycleOwner: LifecycleOwner
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewState.collect { state ->
                updateButtonState(state.buttonState)
                // INVISIBLE rather than GONE keeps the button's layout space, so neighbouring
                // controls don't shift.
                playPreviousButton.visibility = if (state.previousVisible) VISIBLE else INVISIBLE
                playNextButton.visibility = if (state.nextVisible) VISIBLE else INVISIBLE
                progressBarControl.setProgress(state.progress)
                // Runs after the state's progress, so the value left on the bar is the one from
                // progressProvider.
                progressBarControl.setProgress(progressProvider())
                qualityText.text = state.qualityText
            }
        }

        // Refresh the progress whenever the playback activity changes
        lifecycleOwner.lifecycleScope.launch {
            val playingFlow = viewState.map { it.isPlaybackActive }
            // Each emission of the flow returned by changes triggers a fresh progress read from
            // progressProvider.
            PlaybackProgressController.changes(playingFlow)
                .collect { progressBarControl.setProgress(progressProvider()) }
        }

        lifecycleOwner.lifecycleScope.launch {
            // Commands are applied in arrival order; only SetAutoHideDelay carries data, its
            // timeout.
            viewCommand.collect { command ->
                when (command) {
                    is ViewCommand.UpdateProgress -> progressBarControl.setProgress(progressProvider())
                    is ViewCommand.ShowAnimation -> controlAnimator.show()
                    is ViewCommand.HideAnimation -> controlAnimator.hide()
                    is ViewCommand.HideControls -> controlsHelper.hideNow()
                    is ViewCommand.SetAutoHideDelay -> controlsHelper.setAutoHideDelay(command.timeout)
                }
            }
        }
    }

    private fun updateButtonState(state: PopupViewState.ButtonState) {
        // Equal states return early, so repeated emissions of the same state don't restart the
        // icon animation.
        if (buttonState == state) return
        buttonState = state

        // Hide the button, swap its icon, then show it again
        ViewAnimations.animateWithEndAction(
            playPauseButton,
            ViewAnimations.AnimationType.SCALE_AND_ALPHA,
            false,
            0L,
            0L
        ) {
            // The icon is chosen inside the end action, so the swap happens only after the hide
            // animation finishes.
            val iconRes = when (state) {
                is PopupViewState.ButtonState.Primary -> R.drawable.adl
                is PopupViewState.ButtonState.Secondary -> R.drawable.adi
                is PopupViewState.ButtonState.Tertiary -> R.drawable.ad9
            }
            playPauseButton.setImageResource(iconRes)
            // Brings the button back over 300 ms with the new icon.
            ViewAnimations.animate(playPauseButton, ViewAnimations.AnimationType.SCALE_AND_ALPHA, true, 300L)
        }
        // This check runs at once, not inside the end action, so the control animation starts
        // alongside the hide.
        if (state is PopupViewState.ButtonState.Secondary) {
            controlAnimator.animate()
        }
    }

    fun resetControls() {
        controlsHelper.resetTimer()
    }

    /**
     * Only the resizing indicator is animated, fading in over 200 ms here and out over 100 ms in
     * hideControls.
     */
    fun showControls() {
        ViewAnimations.animateVisibility(resizingIndicator, true, 200L, 0L)
    }

    fun hideControls() {
        ViewAnimations.animateVisibility(resizingIndicator, false, 100L, 0L)
    }

    fun setZoomIcon(isZoomed: Boolean) {
        // Picks one of two drawables from the zoom flag.
        zoomButton.setImageResource(if (isZoomed) R.drawable.apb else R.drawable.apt)
    }

    /**
     * T is inferred from the assigned field's type, so each lookup above needs no explicit cast.
     */
    private fun <T : View> View.findRequiredView(id: Int): T = ViewCompat.requireViewById<T>(this, id)

    /**
     * Implemented by the owner of listener; onUserInteraction is called before each click-specific
     * method.
     */
    interface ControlsListener {
        fun onCloseClick()
        fun onFullscreenClick()
        fun onZoomClick()
        fun onPlayPauseClick()
        fun onPreviousClick()
        fun onNextClick()
        fun onLiveSyncClick()
        fun onQualityClick(anchor: View)
        fun onSpeedClick(anchor: View)
        fun onUserInteraction()
    }

}

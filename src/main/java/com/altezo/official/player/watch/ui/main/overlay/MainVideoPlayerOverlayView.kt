/*
 * Builds the player's control overlay from an inflated layout and keeps its buttons, progress bar,
 * live-chat entry and rotate hint in step with the player and the host. Clicks go out through
 * onClick to OverlayListener or OverlayFunctionListener. State comes in through bindState's three
 * collectors, through setters such as setMainPlayerUiMode, setLiveInfo and setLikeState, and
 * through the attached Player's listener for speed. Shared flags (mainPlayerState,
 * canShowFunctions, isShowingSide, liveChatEnabled, functionConfig) are combined by the update
 * methods, which recompute visibility whenever any one of them changes. The live-chat entry's
 * bottom margin and alpha are animated to follow whether the playback controls are showing.
 */
package com.altezo.official.player.watch.ui.main.overlay

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.altezo.official.player.watch.analytics.UiAnalytics
import com.altezo.official.player.watch.ui.main.MainPlayerUiMode
import com.tornero.altezo.official.R
import controls.BrightnessControl
import controls.ControlAnimator
import controls.ControlsVisibilityHelper
import controls.PlaybackProgressController
import controls.SeekDisplayControl
import controls.VolumeControl
import functions.OverlayFunctionListener
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import network.NetworkStatus
import settings.SettingsProvider
import util.AnimationUtil
import util.SpeedFormatter
import viewstate.ViewCommand
import viewstate.ViewState
import viewstate.ViewState.IconState
import viewstate.ViewState.ProgressInfo
import java.util.Locale

class MainVideoPlayerOverlayView(
    context: Context,
    private val uiAnalytics: UiAnalytics,
    private val listener: OverlayListener,
    private val functionListener: OverlayFunctionListener
) : FrameLayout(context), View.OnClickListener, PlaybackProgressController.ScrubListener {

    /**
     * Read only by the functionConfig setter and the comments click. isNormalMode gates like,
     * dislike, like count, add-to-list and comments. showShare is independent of the mode. A
     * non-empty restrictModeTips blocks opening comments.
     */
    data class FunctionBtnsConfig(
        val showAdd2List: Boolean,
        val showLiveChat: Boolean,
        val showComments: Boolean,
        val restrictModeTips: String,
        val isNormalMode: Boolean,
        val showShare: Boolean,
    )

    /**
     * One object serves as the brightness, volume and guide control listener as well as receiving
     * the overlay's own clicks, so it is passed to each of those controls below.
     */
    interface OverlayListener : BrightnessControl.BrightnessListener, VolumeControl.VolumeListener,
        GuidePlayControl.GuidePlayControlListener {
        fun onFullScreenClick(fullscreen: Boolean)

        fun onRotateClick(isVertical: Boolean)

        fun onUiModeChanged(state: MainPlayerUiMode)

        /**
         * 切换视频分辨率
         */
        fun onQualityClick(anchorView: View)

        /**
         * 切换视频播放速率
         */
        fun onSpeedClick(anchorView: View)

        /**
         * trigger is "center" or "bottom", depending on which of the two play/pause buttons was
         * tapped.
         */
        fun onPlayPauseClick(trigger: String)

        fun onAutoPlayNextChanged(checked: Boolean)

        fun onPreviousClick()

        fun onNextClick()

        fun onCloseClick()

        fun onLiveSyncClick()

        fun onGuideShown()
    }


    private val settingsProvider: SettingsProvider =
        SettingsProvider.getInstance(context)

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The layout must
     * therefore be inflated here, before the requireView calls below; otherwise those lookups
     * throw.
     */
    init {
        FrameLayout.inflate(context, R.layout.xp, this)
    }

    private val playbackControlRoot = requireView<View>(R.id.playbackControlRoot)
    private val topControls = requireView<View>(R.id.topControls)
    val flTips = requireView<FrameLayout>(R.id.fl_tips)
    private val autoPlayNextSwitch = requireView<SwitchCompat>(R.id.auto_play_next_switch)
    private val tvTooltip = requireView<TextView>(R.id.tv_tooltip)
    private val tvZoomScale = requireView<TextView>(R.id.tvZoomScale)
    private val playPauseButton = requireView<ImageButton>(R.id.playPauseButton)
    private val bottomPlayPauseButton = requireView<ImageButton>(R.id.bottomPlayPauseButton)
    private val playPreviousButton = requireView<View>(R.id.playPreviousButton)
    private val playNextButton = requireView<View>(R.id.playNextButton)
    private val llRotate = requireView<View>(R.id.llRotate)
    private val ivCloseRotate = requireView<View>(R.id.ivCloseRotate)
    /**
     * Passes this overlay as the scrub listener, so drags on the seek bar arrive at onScrubStart,
     * onScrubMove and onScrubEnd below, which then forward them to onScrubListener.
     */
    val progressBarControl = PlaybackProgressController(
            requireView(R.id.playbackSeekBar),
            requireView(R.id.playbackLiveProgress),
            requireView(R.id.playbackLiveSync),
            requireView(R.id.playbackEndTime),
            requireView(R.id.playbackCurrentTime),
            uiAnalytics.progressAnalytics,
            this
    )
    private val seekDisplayControl = SeekDisplayControl(
        requireView(R.id.currentDisplaySeek),
        requireView(R.id.tv_current_seek_time),
        requireView(R.id.tv_current_seek_offset)
    )
    val brightnessControl = BrightnessControl(
        requireView(R.id.brightnessContainer),
        requireView(R.id.brightnessProgressBar),
        requireView(R.id.brightnessImageView),
        listener
    )
    val volumeControl = VolumeControl(
        requireView(R.id.volumeContainer),
        requireView(R.id.volumeProgressBar),
        requireView(R.id.volumeImageView),
        listener
    )
    private val qualityTextView = requireView<TextView>(R.id.qualityTextView)
    private val playbackSpeedTextView = requireView<TextView>(R.id.playbackSpeed)
    /**
     * A single Runnable instance lets removeCallbacks cancel a pending hide before a new one is
     * posted.
     */
    private val hideTooltipRunnable = Runnable {
        tvTooltip.visibility = GONE
    }

    private val tvLiveEnter = requireView<TextView>(R.id.tv_live_enter)
    /**
     * Internal rather than private because BottomMarginUpdateListener reassigns its layout params
     * during the margin animation.
     */
    internal val clLiveEnter = requireView<ConstraintLayout>(R.id.cl_live_enter)
    private val viewLiveTag = requireView<View>(R.id.view_liveTag)
    private val titleTextView = requireView<TextView>(R.id.titleTextView)
    private val channelTextView = requireView<TextView>(R.id.channelTextView)
    private val moreOptionsButton = requireView<View>(R.id.moreOptionsButton)
    private val playerCloseButton = requireView<ImageButton>(R.id.playerCloseButton)
    private val fullScreenButton = requireView<ImageButton>(R.id.fullScreenButton)
    private val bottomControls = requireView<View>(R.id.bottomControls)

    init {
        // 底部控制栏显隐变化时刷新直播入口
        bottomControls.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // Captures the visibility at registration time. A layout change then triggers work
            // only when the visible/not-visible status actually flips, not on every resize.
            private var wasVisible = bottomControls.visibility == View.VISIBLE

            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                if (wasVisible != (bottomControls.visibility == View.VISIBLE)) {
                    wasVisible = bottomControls.visibility == View.VISIBLE
                    // The live entry's visibility is refreshed first, then its margin and alpha
                    // are re-animated against the new bottom bar state.
                    updateLiveEnterVisibility()
                    updateControlsVisibility()
                }
            }
        })
    }

    /**
     * Whenever the helper changes the controls' visibility, the live-chat entry is moved and faded
     * to match.
     */
    private val controlsVisibilityHelper = ControlsVisibilityHelper(playbackControlRoot).apply {
        setVisibilityListener(object : ControlsVisibilityHelper.VisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                updateControlsVisibility()
            }
        })
    }

    private val controlAnimator =
        ControlAnimator(context, requireView(R.id.controlAnimationView))

    private val guidePlayControl = GuidePlayControl(
        context,
        requireView(R.id.include_guide_play_control),
        uiAnalytics.guideAnalytics,
        listener
    )

    private val functionsContainer = requireView<ViewGroup>(R.id.llFunctions)
    private val btnLike = requireView<ImageButton>(R.id.btn_like)
    private val tvLikeCount = requireView<TextView>(R.id.tv_likeCount)
    private val btnDislike = requireView<ImageButton>(R.id.btn_dislike)
    private val btnAddToList = requireView<ImageButton>(R.id.btn_addToList)
    private val btnShare = requireView<ImageButton>(R.id.btn_share)
    private val btnComments = requireView<ImageButton>(R.id.btn_comments)
    private val btnLiveChat = requireView<ImageButton>(R.id.btn_liveChat)
    private val ivMoreVideosThumbnail = requireView<ImageView>(R.id.iv_moreVideosThumbnail)
    private val tvMoreVideos = requireView<TextView>(R.id.tv_moreVideos)

    private var isVerticalVideo: Boolean = false
    private var isShowingSide: Boolean = false

    /**
     * setCompoundDrawables draws a drawable with whatever bounds it already has, so each of these
     * lazily loaded icons gets fixed 16 dp bounds. They stay null if ImageLoader returns null.
     */
    private val liveChatSelectedDrawable: Drawable? by lazy {
        ImageLoader.getDrawable(context, R.drawable.ai8)?.also {
            setDrawableBounds(it, 16)
        }
    }

    private val liveChatUnselectedDrawable: Drawable? by lazy {
        ImageLoader.getDrawable(context, R.drawable.ai7)?.also {
            setDrawableBounds(it, 16)
        }
    }

    private val liveViewerDrawable: Drawable? by lazy {
        ImageLoader.getDrawable(context, R.drawable.nl)?.also {
            setDrawableBounds(it, 16)
        }
    }

    private fun setDrawableBounds(drawable: Drawable, sizeDp: Int) {
        drawable.setBounds(0, 0, dp(sizeDp), dp(sizeDp))
    }

    /**
     * Converts dp to pixels using the display density, truncating the fraction. For example, 16 dp
     * at density 1.5 gives 24.0, so 24 px; 8 dp at 2.625 gives 21.0, so 21 px.
     */
    private fun dp(value: Int): Int {
        val resources: Resources = resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        )
        return px.toInt()
    }

    /**
     * ViewCompat.requireViewById throws IllegalArgumentException if the id is not in this view's
     * hierarchy, so a missing layout id fails at construction.
     */
    private fun <T : View> requireView(id: Int): T = ViewCompat.requireViewById(this, id)

    /**
     * Starts with every optional function button hidden. Each assignment reapplies all button
     * visibilities; the setter reads functionConfig after field is set, so it sees the new value.
     */
    var functionConfig = FunctionBtnsConfig(
        showAdd2List = false,
        showLiveChat = false,
        showComments = false,
        restrictModeTips = "",
        isNormalMode = false,
        showShare = false
    )
        set(value) {
            field = value
            // Add-to-list needs both showAdd2List and normal mode. The comments line below applies
            // the same rule, written in negated form.
            btnAddToList.visibility = if (functionConfig.showAdd2List && functionConfig.isNormalMode) VISIBLE else GONE
            btnComments.visibility = if (!functionConfig.showComments || !functionConfig.isNormalMode) GONE else VISIBLE
            btnLike.visibility = if (functionConfig.isNormalMode) VISIBLE else GONE
            tvLikeCount.visibility = if (functionConfig.isNormalMode) VISIBLE else GONE
            btnDislike.visibility = if (functionConfig.isNormalMode) VISIBLE else GONE
            btnShare.visibility = if (functionConfig.showShare) VISIBLE else GONE
            // onShareShown fires on every assignment where showShare is true, even if the share
            // button was already visible.
            if (functionConfig.showShare) {
                functionListener.onShareShown()
            }
            updateLiveChatVisibility()
        }

    private var player: Player? = null
    /**
     * Null until the first state arrives, so the first icon state always passes the equality check
     * in updateButtonIcon and is animated.
     */
    private var buttonIconState: IconState? = null
    private var currentPosition: Long = 0
    private var canShowFunctions: Boolean = false
    /**
     * Set true by a rotate-hint tap and cleared by every updateRotateVisibility call.
     * isRotateRequested therefore reports whether that tap came after the last mode or orientation
     * update.
     */
    private var rotateRequested = false

    private var hideJob: Job? = null
    /**
     * The identity check makes repeated calls with the same player a no-op, so the event listener
     * is never added twice. The old player is detached before the new one is attached. Passing
     * null just detaches and leaves the speed text as it was.
     */
    fun setPlayer(newPlayer: Player?) {
        val oldPlayer = player
        if (oldPlayer === newPlayer) return
        oldPlayer?.removeListener(playerEventListener)
        player = newPlayer
        newPlayer?.addListener(playerEventListener)
        updateSpeedText()
        // Function buttons are only allowed in horizontal fullscreen, so this recomputes them
        // against the current mode.
        setCanShowFunctions(mainPlayerState == MainPlayerUiMode.HORIZONTAL_FULLSCREEN)
    }

    fun isRotateRequested(): Boolean = rotateRequested

    private val playerEventListener = object : Player.EventListener {

        // The speed text is refreshed when playback becomes ready and whenever the playback
        // parameters change.
        override fun onPlaybackStateChanged(i: Int) {
            if (Player.STATE_READY == i) {
                updateSpeedText()
            }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            updateSpeedText()
        }
    }

    /**
     * External observer that receives each scrub event only after the overlay has updated its own
     * seek display.
     */
    var onScrubListener: PlaybackProgressController.ScrubListener? = null

    /**
     * 用于标记当前所处的全屏/半屏状态。
     */
    var mainPlayerState: MainPlayerUiMode = MainPlayerUiMode.HORIZONTAL
        private set

    init {
        setMainPlayerUiMode(MainPlayerUiMode.HORIZONTAL)

        titleTextView.isSelected = true
        channelTextView.isSelected = true

        // 设置拖动圆点颜色
        progressBarControl.playbackSeekBar.thumb.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.qg),
            PorterDuff.Mode.SRC_IN
        )

        playPauseButton.setOnClickListener(this)
        bottomPlayPauseButton.setOnClickListener(this)
        playPreviousButton.setOnClickListener(this)
        playNextButton.setOnClickListener(this)
        progressBarControl.playbackLiveSync.setOnClickListener(this)
        qualityTextView.setOnClickListener(this)
        playbackSpeedTextView.setOnClickListener(this)
        moreOptionsButton.setOnClickListener(this)
        playerCloseButton.setOnClickListener(this)
        fullScreenButton.setOnClickListener(this)
        llRotate.setOnClickListener(this)
        ivCloseRotate.setOnClickListener(this)
        btnLike.setOnClickListener(this)
        tvLikeCount.setOnClickListener(this)
        btnDislike.setOnClickListener(this)
        btnAddToList.setOnClickListener(this)
        btnShare.setOnClickListener(this)
        btnComments.setOnClickListener(this)
        btnLiveChat.setOnClickListener(this)
        ivMoreVideosThumbnail.setOnClickListener(this)
        tvMoreVideos.setOnClickListener(this)
        clLiveEnter.setOnClickListener(this)

        // The saved value is restored before the listener is attached, so restoring it does not
        // fire onAutoPlayNextChanged or show the tooltip.
        autoPlayNextSwitch.isChecked = settingsProvider.playerSettings().isAutoPlayNext()
        // The tooltip appears only while the switch is attached to a window. The listener is told
        // of every change either way. Removing the pending hide first gives each toggle a full 2.5
        // seconds of tooltip.
        autoPlayNextSwitch.setOnCheckedChangeListener { it, isChecked ->
            if (ViewCompat.isAttachedToWindow(it)) {
                tvTooltip.removeCallbacks(hideTooltipRunnable)
                tvTooltip.visibility = VISIBLE
                if (isChecked) {
                    tvTooltip.setText(R.string.i7)
                } else {
                    tvTooltip.setText(R.string.i6)
                }
                tvTooltip.postDelayed(hideTooltipRunnable, 2500L)
            }
            listener.onAutoPlayNextChanged(isChecked)
        }

        (tvTooltip.parent as ViewGroup).addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            // 获取 tvTooltip 的布局参数
            val layoutParams = tvTooltip.layoutParams as MarginLayoutParams

            // 计算新的 topMargin
            val newTopMargin =
                (bottom - top) / 4 // 将 margin 设置为容器高度的四分之一

            // 如果新的 margin 不同，则更新它
            if (layoutParams.topMargin != newTopMargin) {
                // Reassigning layoutParams causes another layout pass, which calls this listener
                // again. The inequality check above is what stops that from repeating. For
                // example, a 400 px tall parent gives a 100 px top margin once; the next pass
                // finds it already equal.
                layoutParams.topMargin = newTopMargin
                tvTooltip.layoutParams = layoutParams
            }
        }
    }

    /**
     * Only the top padding is replaced, with the dimension resource; the other three sides keep
     * their current values.
     */
    private fun applyTopPadding() {
        topControls.setPadding(
            topControls.paddingLeft,
            resources.getDimensionPixelOffset(R.dimen.xc),
            topControls.paddingRight,
            topControls.paddingBottom
        )
    }

    /**
     * Matches the clicked view by identity against the fields. Quality and speed keep the controls
     * showing while their menus are anchored to those views. The function buttons start the
     * auto-hide timer instead.
     */
    override fun onClick(v: View) {
        when (v) {
            playPauseButton -> listener.onPlayPauseClick("center")
            bottomPlayPauseButton -> listener.onPlayPauseClick("bottom")
            playPreviousButton -> listener.onPreviousClick()
            playNextButton -> listener.onNextClick()

            progressBarControl.playbackLiveSync -> listener.onLiveSyncClick()

            qualityTextView -> {
                controlsVisibilityHelper.keepShowing()
                listener.onQualityClick(qualityTextView)
            }

            playbackSpeedTextView -> {
                controlsVisibilityHelper.keepShowing()
                listener.onSpeedClick(playbackSpeedTextView)
            }

            moreOptionsButton -> functionListener.onMoreOptionsClick()
            playerCloseButton -> listener.onCloseClick()
            fullScreenButton -> {
                // Requests the opposite of the current mode. mainPlayerState itself changes only
                // when the host later calls setMainPlayerUiMode.
                listener.onFullScreenClick(!mainPlayerState.isFullScreen())
            }

            llRotate -> {
                // Set before the listener runs, so isRotateRequested already returns true inside
                // onRotateClick.
                rotateRequested = true
                listener.onRotateClick(mainPlayerState.isVertical())
            }

            ivCloseRotate -> {
                llRotate.visibility = GONE
            }

            btnLike -> {
                controlsVisibilityHelper.scheduleHide()
                functionListener.onLikeClick()
            }

            btnDislike -> {
                controlsVisibilityHelper.scheduleHide()
                functionListener.onDislikeClick()
            }

            btnAddToList -> {
                controlsVisibilityHelper.scheduleHide()
                functionListener.onAddToListClick()
            }

            btnShare -> {
                controlsVisibilityHelper.scheduleHide()
                functionListener.onShareClick()
            }

            btnComments -> {
                controlsVisibilityHelper.scheduleHide()
                // A non-empty restriction message is shown as a toast, and the early return skips
                // onCommentsClick.
                if (!TextUtils.isEmpty(functionConfig.restrictModeTips)) {
                    Toast.makeText(context, functionConfig.restrictModeTips, Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                functionListener.onCommentsClick()
            }

            btnLiveChat,
            clLiveEnter -> {
                controlsVisibilityHelper.scheduleHide()
                // The source string tells the listener whether the top icon or the lower-right
                // live entry was tapped.
                functionListener.onLiveChatClick(
                    if (v == btnLiveChat) "up_icon" else "lower_right_icon"
                )
            }
            ivMoreVideosThumbnail,
            tvMoreVideos -> {
                controlsVisibilityHelper.scheduleHide()
                functionListener.onMoreVideosClick()
            }
        }
    }

    /**
     * Returns early if the mode is unchanged. Otherwise title and channel show only in fullscreen,
     * the fullscreen and close icons are swapped, and function buttons are allowed only in
     * HORIZONTAL_FULLSCREEN. The guide shows in that same mode when GuidePlayControl says so. The
     * listener is notified before the rotate hint is re-evaluated.
     */
    fun setMainPlayerUiMode(fullscreen: MainPlayerUiMode) {
        if (mainPlayerState == fullscreen) return
        mainPlayerState = fullscreen

        titleTextView.visibility = if (mainPlayerState.isFullScreen()) VISIBLE else GONE
        channelTextView.visibility = if (mainPlayerState.isFullScreen()) VISIBLE else GONE
        fullScreenButton.setImageResource(
                if (mainPlayerState.isFullScreen()) R.drawable.vk else R.drawable.vz
        )
        playerCloseButton.setImageResource(
                if (mainPlayerState.isFullScreen()) R.drawable.adw else R.drawable.ado
        )
        applyTopPadding()
        setCanShowFunctions(mainPlayerState == MainPlayerUiMode.HORIZONTAL_FULLSCREEN)
        if (mainPlayerState == MainPlayerUiMode.HORIZONTAL_FULLSCREEN &&
            guidePlayControl.shouldShowGuide()
        ) {
            guidePlayControl.setGuideVisible(true)
            listener.onGuideShown()
        } else {
            guidePlayControl.setGuideVisible(false)
        }
        listener.onUiModeChanged(mainPlayerState)
        updateRotateVisibility()
    }

    override fun onScrubStart(currentPosition: Long) {
        // Stored as the base position, so each onScrubMove shift is shown relative to where the
        // drag began.
        this.currentPosition = currentPosition
        controlAnimator.hide()
        // Controls stay on screen for the whole drag; onScrubEnd hands them back to the auto-hide
        // timer.
        controlsVisibilityHelper.keepShowing()
        seekDisplayControl.show()
        onScrubListener?.onScrubStart(currentPosition)
    }

    override fun onScrubMove(shiftPosition: Long) {
        seekDisplayControl.update(currentPosition, shiftPosition)
        onScrubListener?.onScrubMove(shiftPosition)
    }

    override fun onScrubEnd(finalPosition: Long) {
        controlsVisibilityHelper.scheduleHide()
        seekDisplayControl.hide()
        onScrubListener?.onScrubEnd(finalPosition)
    }

    /**
     * Starts three coroutines in the owner's lifecycleScope, which are cancelled when that
     * lifecycle is destroyed. They cover rendering each ViewState, refreshing progress on each
     * ticker emission, and carrying out one-off ViewCommands. Progress is always read fresh from
     * progressProvider rather than from the state.
     */
    fun bindState(
        viewState: Flow<ViewState>,
        viewCommand: Flow<ViewCommand>,
        progressProvider: () -> ProgressInfo,
        lifecycleOwner: LifecycleOwner,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewState.collect {
                titleTextView.text = it.title
                channelTextView.text = it.channel
                updateButtonIcon(it.iconState)
                // INVISIBLE rather than GONE keeps the button's space, so the play/pause button
                // does not shift when previous or next is unavailable.
                playPreviousButton.visibility = if (it.hasPrevious) VISIBLE else INVISIBLE
                playNextButton.visibility = if (it.hasNext) VISIBLE else INVISIBLE
                progressBarControl.setProgressMode(it.progressMode)
                progressBarControl.updateProgress(progressProvider())
                qualityTextView.text = it.quality
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            // The ticker receives only each state's isPlaying value, mapped by
            // ViewStateBooleanFlow.
            PlaybackProgressController.progressTicker(ViewStateBooleanFlow(viewState)).collect {
                progressBarControl.updateProgress(progressProvider())
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            viewCommand.collect {
                when (it) {
                    is ViewCommand.AnimationStart -> controlAnimator.playStart()

                    is ViewCommand.AnimationEnd -> controlAnimator.playEnd()

                    is ViewCommand.ShowControls -> controlsVisibilityHelper.show()

                    is ViewCommand.HideTimeout -> controlsVisibilityHelper.showFor(it.value)

                    is ViewCommand.UpdateProgress ->
                        progressBarControl.updateProgress(
                            progressProvider()
                        )
                }
            }
        }
    }

    /**
     * Repeated equal states are skipped, so the button is not re-animated when other fields of the
     * state change. Switching to Pause also hides the control animation.
     */
    private fun updateButtonIcon(iconState: IconState) {
        if (buttonIconState == iconState) {
            return
        }
        buttonIconState = iconState
        animateButtons(iconState, playPauseButton, bottomPlayPauseButton)
        if (iconState is IconState.Pause) {
            controlAnimator.hide()
        }
    }

    /**
     * Each button is hidden with zero duration and delay. ButtonIconUpdater runs as the end
     * action: it sets the new icon and shows the button again over 300 ms.
     */
    private fun animateButtons(iconState: IconState, vararg buttons: ImageButton) {
        for (button in buttons) {
            AnimationUtil.animateVisibility(
                button,
                AnimationUtil.AnimStyle.SCALE_AND_ALPHA,
                false,
                0L,
                0L,
                ButtonIconUpdater(button, iconState)
            )
        }
    }

    private fun updateSpeedText() {
        // With no player, or no playback parameters, the speed text keeps its previous value.
        val exoPlayer = this.player ?: return
        val pp = exoPlayer.playbackParameters ?: return
        playbackSpeedTextView.text = SpeedFormatter.format(pp.speed)
    }

    fun hideControlsNow() {
        controlsVisibilityHelper.hide()
    }

    /**
     * Fading in takes 200 ms and fading out 100 ms, both with no delay.
     */
    fun setZoomScaleVisible(visible: Boolean) {
        if (visible) {
            AnimationUtil.fadeVisibility(
                tvZoomScale,
                true,
                200L,
                0L
            )
        } else {
            AnimationUtil.fadeVisibility(
                tvZoomScale,
                false,
                100L,
                0L
            )
        }

    }


    @SuppressLint("SetTextI18n")
    fun setZoomScale(value: Int) {
        tvZoomScale.text = "${value}%"
    }

    fun setVideoThumbnail(thumbnail: String?) {
        // A null or empty thumbnail hides both the image and its label. Glide is still called, so
        // the placeholder/error drawable is set on the hidden view.
        ivMoreVideosThumbnail.visibility = if (!thumbnail.isNullOrEmpty()) VISIBLE else GONE
        tvMoreVideos.visibility = if (!thumbnail.isNullOrEmpty()) VISIBLE else GONE
        Glide.with(ivMoreVideosThumbnail).load(thumbnail).placeholder(R.drawable.acc)
            .error(R.drawable.acc).into(ivMoreVideosThumbnail)
    }

    /**
     * state 1 switches the like icon, -1 switches the dislike icon, and 0 resets both. Any other
     * value updates only the count text and leaves both icons unchanged.
     */
    fun setLikeState(state: Int, likeCount: String) {
        tvLikeCount.text = likeCount
        when (state) {
            0 -> {
                btnLike.setImageResource(R.drawable.ai5)
                btnDislike.setImageResource(R.drawable.ai3)
            }

            1 -> {
                btnLike.setImageResource(R.drawable.ai6)
                btnDislike.setImageResource(R.drawable.ai3)
            }

            -1 -> {
                btnLike.setImageResource(R.drawable.ai5)
                btnDislike.setImageResource(R.drawable.ai4)
            }
        }
    }

    fun setCanShowFunctions(canShowFunctions: Boolean) {
        this.canShowFunctions = canShowFunctions
        updateFunctionVisibility()
    }

    fun setIsShowingSide(isShowingSide: Boolean) {
        this.isShowingSide = isShowingSide
        updateFunctionVisibility()
    }

    /**
     * The function row shows only in an allowed mode, with no side panel open and the network
     * available. Network status is sampled here, not observed, so it is re-checked only when one
     * of the setters calls this.
     */
    private fun updateFunctionVisibility() {
        functionsContainer.visibility =
            if (canShowFunctions && !isShowingSide && NetworkStatus.isAvailable()) VISIBLE else GONE
        updateLiveChatVisibility()
        // The live entry's position is recomputed on a later frame, after this visibility change
        // has been laid out.
        postLayoutUpdate()
    }

    /**
     * Set only by setLiveInfo. Until then the lower-right live entry stays hidden.
     */
    private var liveChatEnabled = false

    private fun updateLiveChatVisibility() {
        val visible = canShowFunctions && functionConfig.showLiveChat
        btnLiveChat.visibility = if (visible) VISIBLE else GONE
        updateLiveEnterVisibility()
    }

    /**
     * isLive picks the chat icon for both the top button and, once the stream has ended, the entry
     * label. While the stream is running, the entry shows the viewer count with the viewer icon
     * and the live tag. After it ends, a fixed string replaces the count and the tag is hidden.
     */
    fun setLiveInfo(isLive: Boolean, liveChatEnabled: Boolean, isEnded: Boolean, numOfPeople: String) {
        val liveChatDrawable = if (isLive) liveChatSelectedDrawable else liveChatUnselectedDrawable
        btnLiveChat.setImageDrawable(liveChatDrawable)

        this.liveChatEnabled = liveChatEnabled
        updateLiveEnterVisibility()

        if (!isEnded) {
            tvLiveEnter.text = numOfPeople
            tvLiveEnter.setCompoundDrawables(liveViewerDrawable, null, null, null)
            viewLiveTag.visibility = VISIBLE
        } else {
            tvLiveEnter.setText(R.string.aa9)
            tvLiveEnter.setCompoundDrawables(liveChatDrawable, null, null, null)
            viewLiveTag.visibility = GONE
        }
    }

    private fun updateLiveEnterVisibility() {
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        clLiveEnter.visibility = if (isLandscape && liveChatEnabled) VISIBLE else GONE

        // This second assignment decides the final visibility. All five conditions must hold:
        // functions allowed, live chat configured, no side panel, landscape orientation, and live
        // chat enabled.
        val visible = canShowFunctions && functionConfig.showLiveChat && !isShowingSide && isLandscape && liveChatEnabled
        clLiveEnter.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Posting defers the work until after the pending layout, so bottomControls.height reflects
     * the new layout.
     */
    private fun postLayoutUpdate() {
        clLiveEnter.post {
            updateControlsVisibility()
        }
    }

    private fun updateControlsVisibility() {
        val visible = playbackControlRoot.visibility == VISIBLE
        animateLiveEnter(visible)
    }


    private var animatorSet: AnimatorSet? = null
    /**
     * Cancels any running set first, so two animations never fight over the same margin. Visible
     * controls put the entry 8 dp above the bottom bar at full opacity; hidden controls put it 12
     * dp from the bottom at 0.3 alpha. For example, a 120 px bar at density 2 gives a target of
     * 136 px visible and 24 px hidden.
     */
    private fun animateLiveEnter(visible: Boolean) {
        animatorSet?.cancel()
        animatorSet = null

        val lp = clLiveEnter.layoutParams as? MarginLayoutParams
        val targetMargin = if (visible) bottomControls.height + dp(8) else dp(12)
        val targetAlpha = if (visible) 1.0f else 0.3f

        lp?.let {
            // This return leaves animateLiveEnter, not just the let block, so nothing runs when
            // both targets are already reached.
            if (targetMargin == it.bottomMargin && targetAlpha == clLiveEnter.alpha) return

            val marginAnimator = ValueAnimator.ofInt(it.bottomMargin, targetMargin)
            marginAnimator.addUpdateListener(
                BottomMarginUpdateListener(
                    it,
                    this,
                    it
                )
            )

            val alphaAnimator = ObjectAnimator.ofFloat(
                clLiveEnter,
                "alpha",
                clLiveEnter.alpha,
                targetAlpha
            )

            animatorSet = AnimatorSet().apply {
                playTogether(marginAnimator, alphaAnimator)
                // Moving in to visible takes 100 ms; moving back to hidden takes 300 ms.
                duration = if (visible) 100L else 300L
            }
            animatorSet?.start()
        } ?: run {
            // Reached only when the params are not MarginLayoutParams. The cast below is then null
            // too, so only the alpha is applied, immediately.
            val layoutParams: ViewGroup.LayoutParams = clLiveEnter.layoutParams
            (layoutParams as? MarginLayoutParams)?.bottomMargin = targetMargin
            clLiveEnter.layoutParams = layoutParams
            clLiveEnter.alpha = targetAlpha
        }
    }

    /**
     * Stops the live-entry animation so it does not keep updating a detached view.
     */
    override fun onDetachedFromWindow() {
        animatorSet?.cancel()
        animatorSet = null
        super.onDetachedFromWindow()
    }

    fun setIsVerticalVideo(isVertical: Boolean) {
        this.isVerticalVideo = isVertical
        updateRotateVisibility()
    }

    /**
     * Clears rotateRequested even when the hint is not attached. The hint shows only in fullscreen
     * when the video's orientation differs from the mode's. For example, a vertical video in a
     * horizontal fullscreen mode shows it; a matching orientation hides it.
     */
    private fun updateRotateVisibility() {
        rotateRequested = false
        if (!ViewCompat.isAttachedToWindow(llRotate)) return
        // 仅当前全屏且方向不匹配时才显示旋转提示
        if (mainPlayerState.isFullScreen() &&
            isVerticalVideo != mainPlayerState.isVertical()
        ) {
            showRotateAndScheduleHide()
        } else {
            llRotate.visibility = GONE
        }
    }

    private fun showRotateAndScheduleHide() {
        // Sends the mode name in lowercase. For example, HORIZONTAL_FULLSCREEN becomes
        // "horizontal_fullscreen".
        uiAnalytics.progressAnalytics.trackRotation(
            isVerticalVideo,
            mainPlayerState.name.lowercase(Locale.ENGLISH)
        )
        llRotate.visibility = VISIBLE
        // Cancelling the previous job restarts the 10-second timer on each call. The hint is
        // hidden at the end only if it is still attached.
        hideJob?.cancel()
        hideJob = GlobalScope.launch(Dispatchers.Main) {
            delay(10000L)
            if (ViewCompat.isAttachedToWindow(llRotate)) {
                llRotate.visibility = GONE
            }
        }
    }
}

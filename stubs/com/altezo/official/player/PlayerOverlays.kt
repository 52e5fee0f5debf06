// Stand-in for the player SDK's player page (its engine is not served): the app's control overlays
// over its player, bound to the stand-in's state. The main player's overlay sits in the page; the
// popup player's sits in a small window over the app while the queue plays in the popup.
package com.altezo.official.player

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import com.altezo.official.module.video_detail_impl.more.MoreOptionsDialog
import com.altezo.official.player.watch.analytics.UiAnalytics
import com.altezo.official.player.watch.ui.main.MainPlayerUiMode
import com.altezo.official.player.watch.ui.main.overlay.MainVideoPlayerOverlayView
import com.altezo.official.player.watch.ui.popup.overlay.PopupVideoPlayerOverlayView
import controls.PlaybackProgressController
import functions.OverlayFunctionListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import settings.SettingsProvider
import sheet.BottomSheetRepository
import state.PopupViewState
import videosite.VideoSite
import viewstate.ProgressMode
import viewstate.ViewCommand
import viewstate.ViewState

object PlayerOverlays {

    /** The player's state, told again on each change of the queue or of playback. */
    private fun changes(): MediatorLiveData<Unit> = MediatorLiveData<Unit>().apply {
        addSource(PlayerSdk.playing()) { value = Unit }
        addSource(PlayerSdk.state()) { value = Unit }
    }

    private fun channel(): String =
        VideoSite.channel(VideoSite.video(PlayerSdk.playing().value?.playingId.orEmpty())?.channel.orEmpty())?.name.orEmpty()

    /** The main player's overlay in [area]; it shows the popup's while the queue plays there. */
    fun attach(page: Fragment, area: FrameLayout) {
        val owner = page.viewLifecycleOwner
        val commands = MutableSharedFlow<ViewCommand>(extraBufferCapacity = 4)
        lateinit var overlay: MainVideoPlayerOverlayView
        val listener = object : MainVideoPlayerOverlayView.OverlayListener {
            override fun onFullScreenClick(fullscreen: Boolean) =
                overlay.setMainPlayerUiMode(if (fullscreen) MainPlayerUiMode.HORIZONTAL_FULLSCREEN else MainPlayerUiMode.HORIZONTAL)
            override fun onRotateClick(isVertical: Boolean) {}
            override fun onUiModeChanged(state: MainPlayerUiMode) {}
            override fun onQualityClick(anchorView: View) {}
            override fun onSpeedClick(anchorView: View) {}
            override fun onPlayPauseClick(trigger: String) = PlayerSdk.togglePlay()
            override fun onAutoPlayNextChanged(checked: Boolean) =
                SettingsProvider.getInstance(page.requireContext()).playerSettings().setAutoPlayNext(checked)
            override fun onPreviousClick() = PlayerSdk.previous()
            override fun onNextClick() = PlayerSdk.next()
            override fun onCloseClick() {
                PlayerSdk.stop()
                BottomSheetRepository.collapse()
            }
            // a live stream is always at its edge here: it plays on
            override fun onLiveSyncClick() = PlayerSdk.resume()
            override fun onGuideShown() {}
        }
        val functions = object : OverlayFunctionListener {
            override fun onMoreOptionsClick() = MoreOptionsDialog.open(page.requireActivity())
            override fun onCommentsClick() = (page as PlayerFragment).showComments()
            override fun onLiveChatClick(from: String) = (page as PlayerFragment).showLiveChat()
        }
        overlay = MainVideoPlayerOverlayView(page.requireContext(), UiAnalytics(), listener, functions)
        overlay.functionConfig = overlay.functionConfig.copy(showComments = true, isNormalMode = true)
        area.addView(overlay)
        overlay.setPlayer(PlayerSdk.engine)
        overlay.setOnClickListener { commands.tryEmit(ViewCommand.ShowControls) }
        overlay.onScrubListener = object : PlaybackProgressController.ScrubListener {
            override fun onScrubStart(currentPosition: Long) {}
            override fun onScrubMove(shiftPosition: Long) {}
            override fun onScrubEnd(finalPosition: Long) = PlayerSdk.seekTo(finalPosition)
        }
        val states = changes().asFlow().map {
            val queue = PlayerSdk.playing().value
            val state = PlayerSdk.state().value
            ViewState(
                queue?.currentItem()?.title.orEmpty(), channel(),
                when (state) {
                    PlayerSdk.State.PLAYING -> ViewState.IconState.Pause
                    PlayerSdk.State.ENDED -> ViewState.IconState.Replay
                    else -> ViewState.IconState.Play
                },
                PlayerSdk.hasPrevious(), PlayerSdk.hasNext(),
                if (VideoSite.video(queue?.playingId.orEmpty())?.live == true) ProgressMode.LIVE else ProgressMode.NORMAL, QUALITY, PlayerSdk.isPlaying(),
            )
        }
        overlay.bindState(states, commands, { ViewState.ProgressInfo(PlayerSdk.position(), PlayerSdk.duration()) }, owner)
        PlayerSdk.popup().observe(owner) { showPopup(page, it) }
        // a live video offers its chat
        PlayerSdk.playing().observe(owner) { queue ->
            val video = VideoSite.video(queue?.playingId.orEmpty())?.takeIf { it.live }
            overlay.functionConfig = overlay.functionConfig.copy(showLiveChat = video != null)
            overlay.setCanShowFunctions(video != null)
            video?.let { overlay.setLiveInfo(true, true, false, it.viewsText()) }
        }
    }

    private var popup: View? = null

    /** Shows the popup player in a small window over the app's page, or takes it away. */
    private fun showPopup(page: Fragment, show: Boolean) {
        val root = page.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        popup?.let { (it.parent as? ViewGroup)?.removeView(it) }
        popup = null
        if (!show) return
        val density = page.resources.displayMetrics.density
        val overlay = PopupVideoPlayerOverlayView(page.requireContext(), UiAnalytics())
        overlay.setBackgroundColor(0xFF263238.toInt())
        var zoomed = false
        overlay.listener = object : PopupVideoPlayerOverlayView.ControlsListener {
            override fun onCloseClick() {
                PlayerSdk.pause()
                PlayerSdk.setPopup(false)
            }
            override fun onFullscreenClick() {
                PlayerSdk.setPopup(false)
                BottomSheetRepository.expand()
            }
            override fun onZoomClick() {
                zoomed = !zoomed
                overlay.setZoomIcon(zoomed)
                overlay.layoutParams = overlay.layoutParams.apply {
                    width = ((if (zoomed) 320 else 240) * density).toInt()
                    height = width * 9 / 16
                }
            }
            override fun onPlayPauseClick() = PlayerSdk.togglePlay()
            override fun onPreviousClick() = PlayerSdk.previous()
            override fun onNextClick() = PlayerSdk.next()
            override fun onLiveSyncClick() {}
            override fun onQualityClick(anchor: View) {}
            override fun onSpeedClick(anchor: View) {}
            override fun onUserInteraction() = overlay.resetControls()
        }
        overlay.setPlayer(PlayerSdk.engine)
        val width = (240 * density).toInt()
        root.addView(overlay, FrameLayout.LayoutParams(width, width * 9 / 16, Gravity.BOTTOM or Gravity.END).apply {
            bottomMargin = (140 * density).toInt()
        })
        popup = overlay
        val owner: LifecycleOwner = page.viewLifecycleOwner
        val states = changes().asFlow().map {
            PopupViewState(
                when (PlayerSdk.state().value) {
                    PlayerSdk.State.PLAYING -> PopupViewState.ButtonState.Secondary
                    PlayerSdk.State.ENDED -> PopupViewState.ButtonState.Tertiary
                    else -> PopupViewState.ButtonState.Primary
                },
                PlayerSdk.hasPrevious(), PlayerSdk.hasNext(), PopupViewState.Progress(PlayerSdk.position(), PlayerSdk.duration()),
                QUALITY, PlayerSdk.isPlaying(),
            )
        }
        overlay.bindViewModel(states, MutableSharedFlow(), { PopupViewState.Progress(PlayerSdk.position(), PlayerSdk.duration()) }, owner)
    }

    private const val QUALITY = "360p"
}

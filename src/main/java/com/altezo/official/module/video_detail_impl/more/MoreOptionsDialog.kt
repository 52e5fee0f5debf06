package com.altezo.official.module.video_detail_impl.more

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import timer.ColorCycleDrawable

/**
 * The video page's "more options" dialog: its pages (the options, captions, sleep timer) on their
 * nav graph, over the activity's MoreOptionsViewModel, which the pages share. A pick closes it (the
 * caption page's dismiss event, the timer pages' dialogVisible) and reaches the player: the caption
 * track shown, the sleep timer.
 */
class MoreOptionsDialog : DialogPageHelper<MoreOptionsViewModel>() {

    override fun createMainViewModel() = activityViewModelProvider.get(MoreOptionsViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_video_detail_more_options, 145)

    override fun closeSignals(): List<LiveData<Boolean>?> = super.closeSignals() + page.dialogVisible

    /** Neither of the page's two states hides the dialog. */
    override fun visibleSignals(): List<LiveData<Boolean>?> = emptyList()

    override fun onPageCreate() {
        page.subtitle.observe(viewLifecycleOwner) { PlayerSdk.selectCaption(it) }
        page.primaryAction.observe(viewLifecycleOwner) { option ->
            when (option?.type) {
                ColorCycleDrawable.StopAfterVideo -> PlayerSdk.setSleepTimer(0)
                ColorCycleDrawable.TimeInMinute -> PlayerSdk.setSleepTimer(option.minutes)
                ColorCycleDrawable.TurnOff -> PlayerSdk.cancelSleepTimer()
                else -> {}
            }
        }
    }

    companion object {
        /** Opens the dialog on the video playing: its title, caption tracks, the caption shown and the sleep timer. */
        fun open(activity: FragmentActivity) {
            val vm = ViewModelProvider(activity).get(MoreOptionsViewModel::class.java)
            vm.dialogVisible?.value = false
            vm.getDismissEvent()?.value = false
            vm.primaryAction.value = null
            vm.title.value = PlayerSdk.playing().value?.item?.title
            vm.options.value = PlayerSdk.captions()
            vm.subtitle.value = PlayerSdk.caption().value ?: activity.getString(R.string.rw)
            vm.timerText.value = when (val at = PlayerSdk.sleepAt) {
                null -> activity.getString(R.string.rw)
                -1L -> activity.getString(R.string.timer_stop_after_video)
                else -> activity.getString(R.string.timer_minutes, ((at - android.os.SystemClock.uptimeMillis() + 59_999) / 60_000).toInt())
            }
            MoreOptionsDialog().show(emptyList(), activity.supportFragmentManager)
        }
    }
}

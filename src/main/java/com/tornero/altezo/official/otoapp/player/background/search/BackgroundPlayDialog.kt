/*
 * Runs the background-play dialog of the currently playing queue. createMainViewModel gives the
 * page model its starting title and the action it takes at the end. onPageCreate binds each of the
 * model's live values (progress, cover, title, remaining seconds, started flag) to its view, for
 * the view's lifetime. The companion's show opens the dialog from any FragmentActivity.
 */
package com.tornero.altezo.official.otoapp.player.background.search

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R

/**
 * The background-play dialog: it searches (a timed progress, the queue's covers in turn), shows
 * the video found, then plays the queue in the background and closes. Offline, Retry starts the
 * search again.
 */
class BackgroundPlayDialog : DialogPageHelper<BackgroundPlayDialogViewModel>() {

    /**
     * The title comes from the item playing now, or is null when nothing plays. The model's
     * function turns on background play, resumes the player, then marks the page finishing.
     */
    override fun createMainViewModel() = currentPageViewModelProvider.get(BackgroundPlayDialogViewModel::class.java).also { vm ->
        vm.getDisplayTitle().value = PlayerSdk.playing().value?.item?.title
        vm.function = {
            PlayerSdk.backgroundPlay = true
            PlayerSdk.resume()
            vm.getFinishing().value = true
        }
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_background_play_searching, 145)

    override fun onPageCreate() {
        val vm = page
        val root = dataBinding.root
        vm.getProgress().observe(viewLifecycleOwner) { root.findViewById<ProgressBar>(R.id.background_play_progress).progress = it }
        vm.getCoverUrl().observe(viewLifecycleOwner) {
            // The colour is the cover URL's hash with each channel kept at or below 0x7F, at full
            // alpha. For example, a hash of 0x12FFAB34 gives 0xFF7F2B34.
            root.findViewById<View>(R.id.background_play_cover).setBackgroundColor(0xFF000000.toInt() or (it.hashCode() and 0x7F7F7F))
        }
        vm.getDisplayTitle().observe(viewLifecycleOwner) { root.findViewById<TextView>(R.id.background_play_title).text = it }
        vm.getRemainingTime().observe(viewLifecycleOwner) {
            root.findViewById<TextView>(R.id.background_play_time).text = getString(R.string.background_play_seconds, it)
        }
        vm.getIsStarted().observe(viewLifecycleOwner) { root.findViewById<View>(R.id.background_play_retry).visibility = if (it) View.VISIBLE else View.GONE }
        // Retry starts the model's search animation again.
        root.findViewById<View>(R.id.background_play_retry).setOnClickListener { vm.restartAnimation() }
    }

    companion object {
        /**
         * The dialog is shown with no arguments, on the activity's support fragment manager.
         */
        fun show(activity: FragmentActivity) = BackgroundPlayDialog().show(emptyList(), activity.supportFragmentManager)
    }
}

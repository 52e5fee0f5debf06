/*
 * Two pages of the "more options" dialog that talk to it only through the shared
 * MoreOptionsViewModel. The main page reads its title, caption and timer text and navigates to the
 * other pages. The custom timer page writes a choice into the same model. A chosen option goes
 * into primaryAction, and dialogVisible is set to true, which the dialog watches to act on the
 * player and close.
 */
package com.altezo.official.module.video_detail_impl.more

import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.PageFragment
import com.tornero.altezo.official.R
import com.tornero.altezo.official.otoapp.player.background.search.BackgroundPlayDialog
import timer.ColorCycleDrawable
import timer.TimerOption

/** The first page of "more options": the video's title, captions and the sleep timer with their state, background play. */
class MoreOptionsMainFragment : PageFragment() {

    override fun createMainViewModel() = obtainViewModel(MoreOptionsMainViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_more_options_main, 145)

    override fun onPageCreate() {
        val options = obtainSharedViewModel(MoreOptionsViewModel::class.java)
        val root = dataBinding.root
        val nav = NavHostFragment.findNavController(this)
        options.title.observe(viewLifecycleOwner) { root.findViewById<TextView>(R.id.more_options_title).text = it }
        root.findViewById<TextView>(R.id.more_options_captions).apply {
            // The row shows its label and the current caption joined by " · ", and is redrawn each
            // time subtitle changes.
            options.subtitle.observe(viewLifecycleOwner) { text = getString(R.string.more_options_captions) + " · " + it }
            setOnClickListener { nav.navigate(R.id.action_mainFragment_to_captionFragment) }
        }
        root.findViewById<TextView>(R.id.more_options_timer).apply {
            // Same layout as the caption row: the label, then the timer text that open filled in,
            // such as the minutes left.
            options.timerText.observe(viewLifecycleOwner) { text = getString(R.string.more_options_timer) + " · " + it }
            setOnClickListener { nav.navigate(R.id.action_mainFragment_to_timerFragment) }
        }
        root.findViewById<TextView>(R.id.more_options_background).setOnClickListener {
            // Raises the dismiss event before the background-play dialog opens, so the options
            // dialog does not stay open under it.
            options.getDismissEvent()?.value = true
            BackgroundPlayDialog.show(requireActivity())
        }
    }
}

/** The custom sleep timer: a number of minutes, handed on as the timer page hands on its choices. */
class MoreOptionsTimerCustomFragment : PageFragment() {

    override fun createMainViewModel() = obtainViewModel(MoreOptionsTimerCustomViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_more_options_timer_custom, 145)

    override fun onPageCreate() {
        val root = dataBinding.root
        root.findViewById<TextView>(R.id.timer_custom_set).setOnClickListener {
            // Text that is empty, not a whole number or too large for an Int reads as 0. With 0 or
            // less the tap does nothing, so "abc" or "-5" leave the dialog open.
            val minutes = root.findViewById<EditText>(R.id.timer_custom_minutes).text.toString().toIntOrNull() ?: 0
            if (minutes <= 0) return@setOnClickListener
            val options = obtainSharedViewModel(MoreOptionsViewModel::class.java)
            // Uses the same option type as the preset minutes, so the dialog sets the sleep timer
            // to these minutes.
            options.primaryAction.value = TimerOption(ColorCycleDrawable.TimeInMinute, minutes, getString(R.string.timer_minutes, minutes))
            options.dialogVisible?.value = true
            TimerReporter.report(minutes.toString())
        }
    }
}

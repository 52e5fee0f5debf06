/*
 * Backs the options dialog for local recent records. dispose rebuilds the option list: a Clear
 * entry only when the event hub reports records, then an Outlined entry whose label depends on the
 * current list style. onOptionClick closes the dialog first, then either flips the outlined
 * setting with a toast and a tracking call, or opens the clear confirmation page.
 */
package com.altezo.official.module.history_impl.local_recent.option

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.history_impl.LocalRecentOption
import com.altezo.official.module.history_impl.local_recent.clear.ClearLocalRecentPage
import com.altezo.official.page.for_add_frame.AddFrameBinder
import com.tornero.altezo.official.R
import eventbus.EventHub
import settings.ListStyleSettings
import tracking.LocalRecentTracker

class LocalRecentOptionViewModel : PageViewModel(), DialogPage,
    AddFrameBinder<LocalRecentOption> {

    override val selectedItems = MutableLiveData<Set<LocalRecentOption>>()

    private val closeEvent3 = MutableLiveData<Boolean>()

    override fun getCloseState(): MutableLiveData<Boolean> {
        return closeEvent3
    }

    private val dismissEvent = MutableLiveData<Boolean>()

    override fun getDismissEvent(): MutableLiveData<Boolean> {
        return dismissEvent
    }

    private val optionsLiveData = MutableLiveData<List<LocalRecentOption>>()

    override fun getOptionsLiveData(): MutableLiveData<List<LocalRecentOption>> {
        return optionsLiveData
    }

    override fun getTitleResId(): Int {
        return super.getTitleResId()
    }

    override fun getSubtitleResId(): Int {
        return super.getSubtitleResId()
    }

    override fun getPositiveResId(): Int {
        return super.getPositiveResId()
    }

    override fun getNegativeResId(): Int {
        return super.getNegativeResId()
    }

    override fun dispose() {
        super.dispose()

        // The label is chosen from the style in force when the list is built and is not refreshed
        // if the setting changes later.
        val layoutStyleResId = if (ListStyleSettings.outlined.isOutlined()) {
            R.string.yw
        } else {
            R.string.ye
        }

        getOptionsLiveData().setValue(mutableListOf<LocalRecentOption>().apply {

            // With no records the list holds only the Outlined entry, so Clear is not offered.
            val hasRecords = EventHub.events.hasRecords()
            if (hasRecords) {
                add(
                    LocalRecentOption(
                        R.string.yz,
                        LocalRecentOption.OptionType.Clear
                    )
                )
            }

            add(
                LocalRecentOption(
                    layoutStyleResId,
                    LocalRecentOption.OptionType.Outlined
                )
            )
        })
    }

    override fun onOptionClick(view: View, option: LocalRecentOption?) {

        // Closing happens for every click, including a null option, which falls through to the
        // empty else branch.
        getCloseState().setValue(true)

        when (option?.type) {
            LocalRecentOption.OptionType.Outlined -> {
                // Toast and tracking follow the value before the toggle: if outlined is on, the
                // off toast and trackStyleOff run, then the setting is written as false.
                if (ListStyleSettings.outlined.isOutlined()) {
                    showToast(R.string.yo)

                    LocalRecentTracker.trackStyleOff()
                } else {
                    showToast(R.string.ym)

                    LocalRecentTracker.trackStyleOn()
                }
                ListStyleSettings.outlined.setOutlined(!ListStyleSettings.outlined.isOutlined())
            }

            LocalRecentOption.OptionType.Clear -> {
                // Clearing is not done here; a separate confirmation page handles it.
                ClearLocalRecentPage().show()
            }

            else -> {

            }
        }

    }
}

/*
 * Builds the two-entry option list for one history entry and handles taps on those entries. Clear
 * reports an event and posts clearEvent, leaving the actual clearing to whoever observes
 * clearHistoryEvent. Outlined reports an event, then toggles the item through historyRepo in a
 * main-thread coroutine. On success it pushes the returned item into the list view model, saves
 * the paused flag in settings and shows a toast. Both historyItem and currentItem must be set
 * before a tap does anything. loadOptions reads currentItem when it runs, so setCurrentItem has to
 * come first.
 */
package com.altezo.official.module.history_impl.page.history_inside.option

import android.view.View
import androidx.lifecycle.MutableLiveData
import actionoption.BusinessActionItem
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.history_impl.LocalRecentOption
import com.altezo.official.module.history_impl.LocalRecentOption.OptionType
import com.altezo.official.module.history_impl.page.history_inside.list.HistoryInsideListViewModel
import com.altezo.official.page.for_add_frame.AddFrameBinder
import com.tornero.altezo.official.R
import dialogbutton.DialogButtonHandler
import settings.SettingsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Options offered for the history list: clear the history, or pause / resume recording it.
 */
internal class HistoryInsideOptionViewModel : PageViewModel(),
    DialogPage,
    AddFrameBinder<LocalRecentOption>,
    DialogButtonHandler {

    /**
     * Settings handle, used here only to save the paused flag after a successful toggle.
     */
    private val manager = SettingsProvider.getInstance(BaseApp.appProvider.getApp())
    private val loadingData = MutableLiveData<Boolean>()
    private val errorData = MutableLiveData<Boolean>()
    /**
     * Its icon name decides the pause or resume labels and events, and the toggle result replaces
     * it.
     */
    private var currentItem: BusinessActionItem? = null
    override fun loadingLiveData(): MutableLiveData<Boolean> = loadingData
    override fun errorLiveData(): MutableLiveData<Boolean> = errorData
    val historyRepo = SettingsDebugItem()
    override fun themeAttr(): Int {
        return R.attr.ui
    }

    override fun titleRes(): Int {
        return R.string.au1
    }

    private val listData = MutableLiveData<List<LocalRecentOption>>()
    override fun dataList(): MutableLiveData<List<LocalRecentOption>> = listData

    /**
     * onItemClick does nothing unless this has been set to a non-null item.
     */
    fun setHistoryItem(historyItem: BusinessActionItem?) {
        this.historyItem = historyItem
    }

    private var historyItem: BusinessActionItem? = null
    fun getCurrentItem(): BusinessActionItem? {
        return currentItem
    }
    fun setCurrentItem(historyItem: BusinessActionItem?) {
        this.currentItem = historyItem
    }


    private val selectionData = MutableLiveData<Set<LocalRecentOption>>()


    /**
     * Fetched on first use; after a toggle, the returned item is handed to it so the list shows
     * the new state.
     */
    private val listViewModel: HistoryInsideListViewModel by lazy {
        (vm(HistoryInsideListViewModel::class.java) as HistoryInsideListViewModel)
    }


    /**
     * A Clear tap only posts Unit here, and the clearing itself is left to the observer of
     * clearHistoryEvent.
     */
    private val clearEvent = MutableLiveData<Unit>()

    val clearHistoryEvent: MutableLiveData<Unit>
        get() = clearEvent

    override fun onItemClick(view: View, option: LocalRecentOption?) {
        // Loading is raised before the checks, so every exit path below has to lower it again.
        loadingLiveData().setValue(true)
        fun ensureCurrentItem(): Boolean {
            if (historyItem != null && currentItem != null) {
                return true
            }
            return false
        }
        // If either item is missing, loading is lowered and the tap is ignored.
        if (!ensureCurrentItem()) {
            loadingLiveData().setValue(false)
            return
        }
        option?.optionType()?.run {
            when (this) {
                OptionType.Outlined -> {
                    // The event name comes from the item before the toggle: "stop_history" when
                    // its icon is "PAUSE_OUTLINED", "begin_history" otherwise.
                    if ("PAUSE_OUTLINED" == currentItem!!.iconName()) {
                        HistoryOptionReporter.report(
                            "stop_history"
                        )
                    } else {
                        HistoryOptionReporter.report(
                            "begin_history"
                        )
                    }
                    // Loading stays raised until the toggle returns and is lowered at the end of
                    // this block, whether or not an item came back.
                    GlobalScope.launch(Dispatchers.Main) {
                        val new = historyRepo.toggleHistoryState(currentItem!!)
                        // A null result leaves currentItem, settings and the list unchanged.
                        new?.also {
                            listViewModel.updateHistoryItem(it)
                            setCurrentItem(new)
                            // This reads the icon of the item just stored. If the new icon is
                            // "PAUSE_OUTLINED", the toast is yh and setHistoryPaused receives
                            // true; otherwise the toast is yc and the flag is false.
                            val toaskMsgId =
                                if ("PAUSE_OUTLINED" == currentItem?.iconName()) {
                                    R.string.yh
                                } else {
                                    R.string.yc
                                }
                            manager.historySettings()
                                .setHistoryPaused("PAUSE_OUTLINED" == currentItem?.iconName())
                            showToast(toaskMsgId)
                        }
                        loadingLiveData().setValue(false)
                    }
                }

                OptionType.Clear -> {
                    HistoryOptionReporter.report(
                        "clear_history"
                    )
                    clearEvent.setValue(Unit)
                }

                else -> {}
            }
        }
        // Outlined is excluded because its coroutine lowers loading itself. Clear, other types and
        // a null option lower it here at once.
        if (option?.optionType() != OptionType.Outlined) {
            loadingLiveData().setValue(false)
        }
    }

    /**
     * Labels come from currentItem at call time: an item with icon "PAUSE_OUTLINED" gives the
     * second entry yp, and anything else, including null, gives yl.
     */
    fun loadOptions() {
        dataList().setValue(
            /**
             * Two options: clear the history, and pause or resume the history.
             */
            mutableListOf(
                LocalRecentOption(
                    R.string.n7,OptionType.Clear,
                ),
                LocalRecentOption(
                    if ("PAUSE_OUTLINED" == currentItem?.iconName()) {
                        R.string.yp
                    } else {
                        R.string.yl
                    }, OptionType.Outlined
                )
            )
        )
    }


}

package com.altezo.official.module.history_impl.page.history_inside.option

import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.history_impl.page.history_inside.list.HistoryInsideListViewModel
import com.altezo.official.module.history_impl.showOptions
import com.tornero.altezo.official.R

/**
 * The history page's options sheet (clear the history; pause or resume its recording), shown over
 * that page, whose view models are this page's ones too. It closes once an option is done.
 */
internal class HistoryInsideOptionPage : DialogPageHelper<HistoryInsideOptionViewModel>() {

    override val currentPageViewModelProvider by lazy { ViewModelProvider(requireParentFragment()) }

    override fun createMainViewModel() = ViewModelProvider(this)[HistoryInsideOptionViewModel::class.java].apply {
        val list = currentPageViewModelProvider[HistoryInsideListViewModel::class.java]
        setHistoryItem(list.prevPage)
        setCurrentItem(list.nextPage)
        loadOptions()
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_history_inside_option, 145)

    override fun onPageCreate() {
        val list = requireView().findViewById<LinearLayout>(R.id.option_list)
        page.dataList().observe(viewLifecycleOwner) { options -> list.showOptions(options, page::onItemClick) }
        page.toastLiveData.observe(viewLifecycleOwner) { if (it.first.isNotEmpty()) dismissAllowingStateLoss() }
        page.clearHistoryEvent.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
            (parentFragment as? ClearHistoryHost)?.openClearHistory()
        }
    }

    /** The page the sheet is shown over, which asks for the clearing. */
    interface ClearHistoryHost {
        fun openClearHistory()
    }
}

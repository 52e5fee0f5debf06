/*
 * Backs the confirm dialog for clearing history. Cancel only dismisses; confirm reads a
 * BusinessActionItem under the "ClearOption" key from the page bundle, sets the clearing state,
 * runs the repository's clearHistory in a main-dispatcher coroutine, marks the history list pager
 * empty and shows a toast when a count comes back, then closes the dialog.
 */
package com.altezo.official.module.history_impl.page.history_inside.clear_history

import actionoption.BusinessActionItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.history_impl.page.history_inside.list.HistoryInsideListViewModel
import com.tornero.altezo.official.R
import historydata.ClearRepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearHistoryViewModel : PageViewModel(), DialogPage {

    private val closeEvent4 = MutableLiveData<Boolean>()

    override fun getCloseState(): MutableLiveData<Boolean> {
        return closeEvent4
    }

    private val dismissEvent = MutableLiveData<Boolean>()

    override fun getDismissEvent(): MutableLiveData<Boolean> {
        return dismissEvent
    }

    private val clearingState = MutableLiveData(false)

    /**
     * Resolved lazily through getViewModel, so the list view model is looked up only when a clear
     * returns a count.
     */
    private val historyListViewModel: HistoryInsideListViewModel by lazy {
        getViewModel(
            HistoryInsideListViewModel::class.java,
        )
    }

    fun getClearingState(): MutableLiveData<Boolean> {
        return clearingState
    }

    fun onCancel(view: View) {
        getDismissEvent().setValue(true)
    }

    fun onConfirm(view: View) {
        // A missing bundle, a missing key or a value of another type all give null through the
        // safe call and the as? cast.
        val clearOption = bundleLiveData.value?.getSerializable("ClearOption")
                as? BusinessActionItem

        // Nothing to clear without an option; just close the dialog.
        if (clearOption === null) {
            getCloseState().setValue(true)
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            getClearingState().setValue(true)

            val num = ClearRepositoryHolder.instance
                .getRepository().clearHistory(clearOption)
            // A null count skips the empty state and the toast, but the dialog still closes below.
            if (num != null) {
                historyListViewModel.pager.setEmpty(true)
                showToast(R.string.n8)
            }

            getCloseState().setValue(true)
        }
    }
}

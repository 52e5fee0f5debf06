/*
 * Confirmation dialog for clearing the account's history, whose cancel and confirm buttons call
 * the view model. The option it clears travels in the arguments under "ClearOption". Confirm stays
 * disabled while the clearing state is true.
 */
package com.altezo.official.module.history_impl.page.history_inside.clear_history

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import aqn.DataBindingConfig
import actionoption.BusinessActionItem
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.tornero.altezo.official.R

/** Asks whether to clear the account's history through [BusinessActionItem]; shown over the history page. */
class ClearHistoryPage : DialogPageHelper<ClearHistoryViewModel>() {

    /**
     * The page's view models come from the fragment it is shown over, because the history page
     * shows it through its childFragmentManager.
     */
    override val currentPageViewModelProvider by lazy { ViewModelProvider(requireParentFragment()) }

    override fun createMainViewModel() = ViewModelProvider(this)[ClearHistoryViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_clear_history, 145)

    override fun onPageCreate() {
        requireView().findViewById<View>(R.id.dialog_cancel).setOnClickListener(page::onCancel)
        requireView().findViewById<View>(R.id.dialog_confirm).setOnClickListener(page::onConfirm)
        page.getClearingState().observe(viewLifecycleOwner) {
            // A null state counts as not clearing, so confirm is enabled for null or false.
            requireView().findViewById<View>(R.id.dialog_confirm).isEnabled = it != true
        }
    }

    companion object {
        /**
         * A null option is stored as null.
         */
        fun create(option: BusinessActionItem?) = ClearHistoryPage().apply { arguments = bundleOf("ClearOption" to option) }
    }
}

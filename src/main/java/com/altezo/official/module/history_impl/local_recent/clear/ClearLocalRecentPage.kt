/*
 * Asks whether to clear local recent; its cancel and confirm buttons call the view model's
 * onCancel and onConfirm.
 */
package com.altezo.official.module.history_impl.local_recent.clear

import android.view.View
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.tornero.altezo.official.R

/** Asks whether to clear the local recent list. */
class ClearLocalRecentPage : DialogPageHelper<CleanLocalRecentViewModel>() {

    override fun createMainViewModel() = getViewModel(CleanLocalRecentViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_clear_local_recent, 145)

    override fun onPageCreate() {
        // Looked up through requireView, so both ids must exist in fragment_clear_local_recent.
        requireView().findViewById<View>(R.id.dialog_cancel).setOnClickListener(page::onCancel)
        requireView().findViewById<View>(R.id.dialog_confirm).setOnClickListener(page::onConfirm)
    }
}

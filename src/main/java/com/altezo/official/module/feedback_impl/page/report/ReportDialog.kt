package com.altezo.official.module.feedback_impl.page.report

import android.os.Bundle
import androidx.lifecycle.LiveData
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.feedback_impl.page.report.copyright.ReportDetailActivity
import com.tornero.altezo.official.R

/**
 * The content report: its reasons; a report with a reason is sent, and a copyright report goes
 * on to the copyright form. Its arguments name the content (key_content_url, _id, _title, _type,
 * key_thumbnail_url) and carry the analytics parameters.
 */
class ReportDialog : DialogPageHelper<ReportViewModel>() {

    override fun createMainViewModel() = getViewModel(ReportViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.d8, 145)

    /** The page closes the dialog by its dialog-visible signal. */
    override fun closeSignals(): List<LiveData<Boolean>?> = super.closeSignals() + page.getDialogVisibleLiveData()

    override fun onPageCreate() {
        page.getState().observe(viewLifecycleOwner) {
            if (it is ReportViewModel.ReportState.Dismiss) {
                val args = requireArguments()
                ReportDetailActivity.start(
                    requireContext(),
                    args.getString("key_content_url").orEmpty(),
                    args.getString("key_content_id").orEmpty(),
                    args.getString("key_content_title").orEmpty(),
                    args.getString("key_thumbnail_url").orEmpty(),
                    args.getString("key_content_type").orEmpty(),
                    page.getTransmit(),
                )
            }
        }
    }

    companion object {
        fun newInstance(arguments: Bundle) = ReportDialog().apply { this.arguments = arguments }
    }
}

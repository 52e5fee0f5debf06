/*
 * Runs a report dialog that lists six report types, tracks which one is chosen, and on submit
 * either uploads a report or, for type "1", posts ReportState.Dismiss. initData wraps each
 * ReportItem in a ReportTypeItem row that has this view model as its listener, so a tap calls
 * onItemSelected, which updates every row and selectedType. onSubmit reads selectedType.
 * submitReport reads the content fields from bundleLiveData, sends a map through PicUploader, logs
 * the outcome with ReportLogger and the lazily built transmit, then drives the toast,
 * submitLoading and dialog LiveData.
 */
package com.altezo.official.module.feedback_impl.page.report

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import reportlog.ReportLogger
import feedbackapi.PicUploader
import reportmodel.ReportItem
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.buried_point_interface.transmit.parseBuriedPointTransmit
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import resource.toResString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class ReportViewModel : PageViewModel(), DialogPage,
    ReportTypeItem.Listener {

    /**
     * Dismiss is the only state, and only showCopyrightNotice posts it.
     */
    sealed class ReportState {

        object Dismiss: ReportState()

    }

    override fun getDialogVisibleLiveData(): MutableLiveData<Boolean> {
        return _dialogVisibleLiveData
    }
    private val _dialogVisibleLiveData = MutableLiveData(false)

    override val loadingLiveData: MutableLiveData<Boolean> get() {
        return loading
    }

    override val loading = MutableLiveData(false)
    private val submitLoading = MutableLiveData(false)
    private val state = MutableLiveData<ReportState>()
    /**
     * Starts as "", so submitting with no selection fails the reportType check in submitReport and
     * shows the am2 toast, since "" is not "1".
     */
    private val selectedType = MutableLiveData<String>("")
    private val reportItemsLive = MutableLiveData<List<Item>>(emptyList())

    fun getSubmitLoading(): MutableLiveData<Boolean> {
        return submitLoading
    }

    fun getSelectedType(): MutableLiveData<String> {
        return selectedType
    }

    fun getState(): MutableLiveData<ReportState> {
        return state
    }

    fun getReportItems(): MutableLiveData<List<Item>> {
        return reportItemsLive
    }

    override fun initData() {
        // Each row gets this as its listener, which is how a tap reaches onItemSelected.
        val items = provideReportItems().map { ReportTypeItem(it, this) }
        this.reportItemsLive.value = items
    }

    private fun provideReportItems(): List<ReportItem> {
        return listOf(
            ReportItem("1", R.string.ak0.toResString()),
            ReportItem("2", R.string.ak2.toResString()),
            ReportItem("3", R.string.ak5.toResString()),
            ReportItem("4", R.string.ak1.toResString()),
            ReportItem("5", R.string.ak4.toResString()),
            ReportItem("6", R.string.ak3.toResString())
        )
    }

    override fun onItemSelected(view: View, item: ReportItem) {
        // map is used only to visit the rows, passing the chosen type to each one; every item must
        // be a ReportTypeItem or the cast throws.
        reportItemsLive.value?.map {
            it as ReportTypeItem
            it.updateSelected(item.type)
        }
        selectedType.value = item.type
    }

    fun showReportDialog(view: View) {
        getDialogVisibleLiveData().value = true
    }

    fun onSubmit(view: View) {
        // Type "1" (copyright) is not submitted here but handed over to the copyright page
        if (selectedType.value != "1") {
            this.submitReport()
        }else {
            this.showCopyrightNotice()
        }
    }

    /**
     * The title goes into both "msg" and "feedback_second_type"; a code outside "1" to "6" yields
     * "UNKONWN".
     */
    private fun provideTitleByType(type: String): String {
        return when (type) {
            "1" -> "Content Copyright Disputes"
            "2" -> "Sexual content"
            "3" -> "Violent or repulsive content"
            "4" -> "Harmful or dangerous acts"
            "5" -> "Promotes terrorism"
            "6" -> "Spam or misleading"
            else -> "UNKONWN"
        }
    }


    private fun submitReport() {
        // Runs on the main dispatcher, so the direct .value writes below are allowed.
        viewModelScope.launch(Dispatchers.Main) {
            val args = bundleLiveData.value
            val contentUrl = args?.getString("key_content_url")
            val contentId = args?.getString("key_content_id")
            val contentTitle = args?.getString("key_content_title")
            // Locale.US keeps the lowercasing independent of the device locale.
            val contentType = args?.getString("key_content_type")?.lowercase(Locale.US)
            val reportType = selectedType.value

            // The checks run in order and share one toast; any failure returns before
            // submitLoading is set, so no spinner is left on.
            if (contentType.isNullOrEmpty()) {
                showToast(R.string.am2)
                return@launch
            }

            if (contentId.isNullOrEmpty()) {
                showToast(R.string.am2)
                return@launch
            }

            if (reportType.isNullOrEmpty()) {
                showToast(R.string.am2)
                return@launch
            }
            getSubmitLoading().value = true


            val mutableMap = mutableMapOf<String, String?>()
            // For type "3", title "X" and url "u" this gives "Report--Violent or repulsive
            // content--X--u"; a null title or url appears as "null".
            mutableMap["msg"] = "Report--${provideTitleByType(reportType)}--${contentTitle}--${contentUrl}"
            mutableMap["feedback_first_type"] = "report"
            mutableMap["feedback_second_type"] = provideTitleByType(reportType)
            mutableMap["feedback_third_type"] = contentType

            mutableMap["report_type"] = reportType
            mutableMap["report_content_id"] = contentId
            mutableMap["report_content_type"] = contentType
            val upload = PicUploader.upload(mutableMap)
            // Only a non-null response with status 1 counts as success.
            val status = upload != null && upload.status == 1

            // Logged for both outcomes, before the UI reacts.
            ReportLogger.log(
                reportContentId = contentId,
                reportContentUrl = contentUrl,
                reportContentTitle = contentTitle,
                reportContentType = contentType,
                reportType = reportType,
                success = status,
                transmit = getTransmit(),
            )
            if (status) {
                showToast(R.string.aky)
                getSubmitLoading().value = false
                getDialogVisibleLiveData().value = true
            } else {
                showToast(R.string.am2)
                getSubmitLoading().value = false
            }
        }

    }

    private fun showCopyrightNotice() {
        state.value = ReportState.Dismiss
        getDialogVisibleLiveData().value = true
    }

    /**
     * Built on the first getTransmit call from the bundle present at that moment, so later bundle
     * changes are ignored; a missing bundle gives an "unknown" transmit, and both cases get from
     * "content_report".
     */
    private val transmitLazy by lazy {
        val fromIntent = bundleLiveData.value?.let {
            parseBuriedPointTransmit(it)
        } ?: BuriedPointTransmitFactory.create("unknown")
        fromIntent.setFrom("content_report")
        fromIntent
    }

    fun getTransmit(): IBuriedPointTransmit = transmitLazy
}

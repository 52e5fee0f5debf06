package com.altezo.official.module.feedback_impl.page.report.copyright.form

import formdata.PicEntry
import formdata.PicFile
import formdata.PicHeader
import formdata.PicLink
import formdata.PicText
import reporting.ReportTracker
import uploadapi.PicUploader
import feedbackresult.SubmitResult
import formsection.DividerSection
import formsection.ItemsSection
import formsection.UploadSupport
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.feedback_impl.init.FeedbackApp
import com.altezo.official.module.feedback_impl.page.report.copyright.ReportDetailViewModel
import com.altezo.official.module.feedback_impl.widget.copyright_form.FormLinkSection
import com.altezo.official.module.feedback_impl.widget.copyright_form.FormSelectSection
import com.altezo.official.module.feedback_impl.widget.copyright_form.FormTextSection
import com.altezo.official.module.feedback_impl.widget.copyright_form.FormUploadFileSection
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import util.ResourceUtils
import toast.ToastHelper as ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

class CopyrightFromViewModel : PageViewModel(), ItemsSection.Callback,
    UploadSupport.Callback {

    private val loading = MutableLiveData(false)
    /**
     * Resolved on first access and shared with the report detail screen; it supplies the content
     * id, title, url, type and transmit values used in building, submitting and tracking.
     */
    private val reportDetail by lazy {
        getSharedViewModel(
            ReportDetailViewModel::class.java,
        )
    }
    /**
     * Holds the live section objects, so any values the user entered stay inside the sections;
     * uploadPic and buildParams read them back from here rather than keeping separate references.
     */
    private val groups = MutableLiveData<List<Item>>(emptyList())
    private val submitSuccess = MutableLiveData(false)
    private val uiEvent = MutableLiveData<UiEvent>()
    private val itemsBuilder = FormItemsBuilder()
    private val picLoading = MutableLiveData(false)
    val showScrollToTop = MutableLiveData(false)

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getGroups(): MutableLiveData<List<Item>> {
        return groups
    }

    fun getSubmitSuccess(): MutableLiveData<Boolean> {
        return submitSuccess
    }

    fun getUiEvent(): MutableLiveData<UiEvent> {
        return uiEvent
    }

    fun getPicLoading(): MutableLiveData<Boolean> {
        return picLoading
    }

    override fun initData() {
        // List order is display order: a divider comes first, then one section per built entry,
        // and ItemsSection comes last.
        val picEntries = itemsBuilder.build(
            reportDetail.contentTitle,
            reportDetail.contentThumbnailUrl,
        )
        val items = ArrayList<Item>()
        items.add(DividerSection())
        items.addAll(
            picEntries.map {
                toItem(it)
            },
        )
        items.add(ItemsSection(this))
        groups.value = items
    }

    fun uploadPic(picUri: Uri) {
        loading.value = true
        // Runs on Main so the LiveData values can be set directly between suspending upload calls.
        viewModelScope.launch(Dispatchers.Main) {
            // A failed upload clears loading and shows the failure message.
            val picItem = try {
                PicUploader.upload(picUri)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (picItem == null) {
                loading.value = false
                showToast(R.string.am4)
                return@launch
            }
            // With no section list there is nothing to attach to, so the work stops here but
            // loading is still cleared.
            val groups = groups.value ?: run {
                loading.value = false
                return@launch
            }
            // first throws NoSuchElementException if the list holds no FormUploadFileSection.
            val uploadSection = groups.first { it is FormUploadFileSection }
                    as FormUploadFileSection
            // The token is fetched as a separate call after the upload succeeds and is passed with
            // the uploaded item to the section.
            val token = PicUploader.fetchToken(picUri)
            uploadSection.attach(token, picItem)
            // The section's own error state is checked after attaching, and its errorCount is
            // formatted into the toast text.
            if (uploadSection.hasError) {
                ToastUtil.show(
                    ResourceUtils.getString(
                        R.string.oo, uploadSection.errorCount
                    ), 0, FeedbackApp.app
                )
            }
            loading.value = false
        }
    }

    fun toggle() {
        // Signals the shared report detail view model, so whatever observes toggleLiveData reacts
        // to this request.
        reportDetail.toggleLiveData.value = true
    }

    override fun resetState() {
        // Returning to Idle keeps a consumed ErrorCount event from being handled again.
        uiEvent.value = UiEvent.Idle
    }

    /**
     * PicFile entries also receive this view model as their upload callback; any entry type not
     * listed throws IllegalArgumentException.
     */
    private fun toItem(entry: PicEntry): Item {
        return when (entry) {
            is PicHeader -> FormTextSection(entry)
            is PicLink -> FormLinkSection(entry)
            is PicText -> FormSelectSection(entry)
            is PicFile -> FormUploadFileSection(entry, this)
            else -> throw IllegalArgumentException()
        }
    }

    override fun submit() {
        viewModelScope.launch(Dispatchers.Main) {
            // A null result means validation failed and ErrorCount has already been emitted, so
            // loading is never turned on in that case.
            val params = buildParams() ?: return@launch
            loading.value = true
            val result: SubmitResult? = PicUploader.submit(params.toMap())
            // Only a non-null result with status 1 counts as success; a null result or any other
            // status is a failure.
            val success = result != null && result.status == 1
            // Tracking runs for both outcomes and passes the success flag along with the fixed
            // value "1".
            ReportTracker.report(
                reportDetail.contentId,
                reportDetail.contentUrl,
                reportDetail.contentTitle,
                reportDetail.contentType,
                "1",
                success,
                reportDetail.transmit,
            )
            loading.value = false
            when {
                success -> submitSuccess.value = true
                else -> showToast(R.string.ov)
            }
        }
    }

    /**
     * Returns the ordered form pairs plus fixed category fields, or null after emitting ErrorCount
     * when any section lacks a value.
     */
    private fun buildParams(): List<Pair<String, String>>? {
        val groups = groups.value ?: return null
        val infoList = ArrayList<Pair<String, String>>()
        var valid = true
        var errorCount = 0
        val ext = JSONObject()
        // Once a section is invalid, later form sections are no longer counted
        for (item in groups) {
            when (item) {
                is FormLinkSection -> {
                    val pair = item.pair
                    if (valid && pair != null) {
                        infoList.add(pair)
                        errorCount += item.count
                    } else {
                        valid = false
                    }
                }

                is FormTextSection -> {
                    val pair = item.pair
                    if (valid && pair != null) {
                        infoList.add(pair)
                        errorCount += item.count
                    } else {
                        valid = false
                    }
                }

                is FormUploadFileSection -> {
                    val picPair = item.picPair
                    if (valid && picPair != null) {
                        for (picItem in picPair.second) {
                            // Keys are the number of pictures already stored, so they run across
                            // all upload sections; two pictures are stored under "0" and "1".
                            ext.put(ext.length().toString(), picItem.toJson())
                        }
                        errorCount += item.count
                    } else {
                        valid = false
                    }
                }

                is DividerSection -> {
                    // Divider counts are added whether or not an earlier section was invalid.
                    errorCount += item.count
                }
            }
        }
        if (!valid) {
            uiEvent.value = UiEvent.ErrorCount(errorCount)
            return null
        }
        infoList.add("ext_content" to ext.toString())
        infoList.add("ext_content" to ext.toString())
        infoList.add("feedback_first_type" to "report")
        infoList.add("feedback_second_type" to "Content Copyright Disputes")
        infoList.add(
            "feedback_third_type" to reportDetail.contentType.lowercase(Locale.US)
        )
        infoList.add("report_content_id" to reportDetail.contentId)
        infoList.add(
            "msg" to "Report--Content Copyright Disputes--${reportDetail.contentTitle}--" +
                    reportDetail.contentUrl
        )
        return infoList
    }

    /**
     * Events for the page: Idle is the resting state, and ErrorCount carries the total count
     * gathered by buildParams.
     */
    sealed class UiEvent {
        object Idle : UiEvent()
        class ErrorCount(val count: Int) : UiEvent()
    }
}

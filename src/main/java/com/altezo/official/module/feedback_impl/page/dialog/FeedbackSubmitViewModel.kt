/*
 * Backs the feedback submit dialog. It keeps the message, the contact text and a row of picture
 * slots, uploads a chosen picture into the selected slot, and sends the feedback with the slots'
 * URLs. uploadingPic is a shared busy flag: while it is true, taps on the slots are ignored.
 * picSelectFunc must be assigned before selectPic runs, and dismissRequested tells the dialog to
 * close.
 */
package com.altezo.official.module.feedback_impl.page.dialog

import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import picture.PicItem
import upload.PicUploader
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedbackSubmitViewModel : PageViewModel(), DialogPage {

    /**
     * The slot that the next finished upload fills; set by selectPic and read when uploadPic
     * completes.
     */
    var selectedPicIndex = 0
        private set

    val repository = FeedbackRepository()

    override val dismissEnabled = MutableLiveData(false)
    override val dismissRequested = MutableLiveData(false)

    val uploadingPic = MutableLiveData(false)

    /**
     * Opens the picture picker. Calling selectPic before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picSelectFunc: () -> Unit

    val inputMsg = MutableLiveData("")
    val contactInfo = MutableLiveData("")

    val picItems = repository.createPicItems()

    private var submitJob: Job? = null

    /**
     * Ignored during an upload or submit, so a slot being filled can't be cleared under it.
     */
    fun clearPic(view: View, index: Int) {
        if (uploadingPic.value == true) {
            return
        }
        picItems[index].setValue(PicItem())
    }

    fun uploadPic(picUri: Uri) {
        uploadingPic.setValue(true)
        submitJob = viewModelScope.launch(Dispatchers.Main) {
            // An upload that throws becomes null, so failures land in the toast branch instead of
            // ending the coroutine.
            val picItem = runCatching {
                PicUploader.upload(picUri)
            }.getOrNull()
            if (picItem != null) {
                // selectedPicIndex can't change in the meantime, because selectPic returns early
                // while uploadingPic is true.
                picItems[selectedPicIndex].setValue(picItem)
            } else {
                showToast(R.string.am4)
            }
            uploadingPic.setValue(false)
        }
    }

    fun selectPic(view: View, index: Int) {
        if (uploadingPic.value == true) {
            return
        }
        selectedPicIndex = index
        picSelectFunc.invoke()
    }

    fun requestDismiss(view: View) {
        dismissRequested.setValue(true)
    }

    fun submit(view: View) {
        // Both a null message and an empty message are rejected before any request starts.
        if (TextUtils.isEmpty(inputMsg.value)) {
            showToast(R.string.am1)
            return
        }
        // Stops any unfinished earlier job, so only one request runs at a time.
        cancelSubmit()
        submitJob = viewModelScope.launch(Dispatchers.Main) {
            uploadingPic.setValue(true)
            val isSuccess = runCatching {
                // One entry per slot, in slot order; a slot whose value is null gives null.
                val picUrls = picItems.map { it.value?.url }
                repository.submitFeedback(inputMsg.value!!, contactInfo.value, picUrls)
            }.getOrDefault(false)
            if (isSuccess) {
                showToast(R.string.am5)
                // On success uploadingPic is left true, so the slots stay locked while the dialog
                // closes.
                dismissRequested.setValue(true)
            } else {
                showToast(R.string.am2)
                uploadingPic.setValue(false)
            }
        }
    }

    /**
     * A cancelled job never reaches its own reset of uploadingPic, so the flag is cleared here. A
     * job that has already finished is left alone.
     */
    private fun cancelSubmit() {
        submitJob?.apply {
            if (!isCompleted) {
                cancel()
            }
        }
        uploadingPic.setValue(false)
    }
}

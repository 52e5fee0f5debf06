/*
 * Backs the shorts description dialog. loadDescription parses the raw description on the IO
 * dispatcher and posts the result to the LiveData from getDescriptionData. The showing and
 * dismissible flags that DialogPage requires start false and are not changed here.
 */
package com.altezo.official.module.shorts_impl.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import description.VideoInsertMerger
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.video_insert_interface.ShareLinkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShortsDescriptionViewModel : PageViewModel(), DialogPage {
    /**
     * Despite its name, this is the dialog's showing flag.
     */
    private val descriptionData = MutableLiveData(false)
    override fun observeShowing(): MutableLiveData<Boolean> = descriptionData

    private val dismissible: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun observeDismissible(): MutableLiveData<Boolean> = dismissible

    /**
     * Despite its name, this holds the parsed description. It stays null until the first parse
     * finishes, then holds the visibility flag, the text and the link handler from
     * parseDescription.
     */
    private val showing = MutableLiveData<Triple<Boolean, CharSequence, ShareLinkHandler>?>(null)
    fun getDescriptionData() = showing

    fun loadDescription(
        videoId: String,
        transmit: IBuriedPointTransmit,
        description: String,
        onLinkClick: ((View, Int, String) -> Unit)?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = VideoInsertMerger.parseDescription(
                description,
                videoId,
                transmit,
                onLinkClick
            )
            // postValue is needed because this runs on an IO thread. Observers receive the value
            // on the main thread, and only the latest of several quick posts may arrive.
            getDescriptionData().postValue(result)
        }
    }
}

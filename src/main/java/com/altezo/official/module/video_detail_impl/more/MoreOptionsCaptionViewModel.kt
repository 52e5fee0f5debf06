/*
 * Holds the caption list and the selection for the caption picker. The fragment fills
 * captionsLiveData, and a tapped item's text goes out through selectedCaptionLiveData. The
 * fragment consumes that value and resets it to null. Title and other page resources come from
 * AddFrameBinder defaults.
 */
package com.altezo.official.module.video_detail_impl.more

import android.view.View
import androidx.lifecycle.MutableLiveData
import captions.CaptionItem
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.page.for_add_frame.AddFrameBinder

class MoreOptionsCaptionViewModel :
    PageViewModel(),
    AddFrameBinder<CaptionItem> {

    override val captionsLiveData = MutableLiveData<List<CaptionItem>>()
    override val selectedCaptionsLiveData = MutableLiveData<Set<CaptionItem>>()
    val selectedCaptionLiveData = MutableLiveData<String?>(null)

    override fun getTitleRes(): Int = super<AddFrameBinder>.getTitleRes()
    override val subtitleRes: Int
        get() = super<AddFrameBinder>.subtitleRes
    override val menuRes: Int
        get() = super<AddFrameBinder>.menuRes
    override val emptyRes: Int
        get() = super<AddFrameBinder>.emptyRes

    override fun onItemClick(view: View, item: CaptionItem?) {
        super<AddFrameBinder>.onItemClick(view, item)
        // A null item posts "" rather than null, so the fragment still forwards it as an empty
        // subtitle and dismisses.
        val captionText = item?.text ?: ""
        selectedCaptionLiveData.postValue(captionText)
    }

}

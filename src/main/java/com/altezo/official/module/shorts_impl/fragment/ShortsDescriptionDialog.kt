/*
 * Shows a short's description. loadDescription receives the video id, an analytics transmit, the
 * text passed in by the card, and a callback that opens tapped links through DeeplinkNavigator.
 * The result arrives as a pair on getDescriptionData.
 */
package com.altezo.official.module.shorts_impl.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import aqn.DataBindingConfig
import binding.FragmentShortsDescriptionBinding
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.altezo.official.module.shorts_impl.viewmodel.ShortsDescriptionViewModel
import com.tornero.altezo.official.R

/** A short's description sheet: it shows once the description is read, its links open their pages. */
class ShortsDescriptionDialog : DialogPageHelper<ShortsDescriptionViewModel>() {

    override fun createMainViewModel() = currentPageViewModelProvider[ShortsDescriptionViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_shorts_description, 145)

    override fun onPageCreate() {
        val text = (dataBinding as FragmentShortsDescriptionBinding).descriptionText
        page.getDescriptionData().observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            text.text = data.second
            // The pair's first value tells whether the text carries links; only then does it get
            // LinkMovementMethod, so taps reach them.
            if (data.first) text.movementMethod = LinkMovementMethod.getInstance()
            // The sheet is marked showing only after its text is set, so it never opens empty.
            page.observeShowing().value = true
        }
        val args = requireArguments()
        // One transmit, tagged with the Shorts page type, serves both the load and every link
        // opened from it.
        val transmit = BuriedPointTransmitFactory.create(PageType.Shorts.value)
        page.loadDescription(args.getString(ARG_ID).orEmpty(), transmit, args.getString(ARG_TEXT).orEmpty()) { view, _, url ->
            DeeplinkNavigator.navigate(view.context, url, false, transmit)
        }
    }

    companion object {
        private const val ARG_ID = "video_id"
        private const val ARG_TEXT = "description"

        fun newInstance(videoId: String, description: String) = ShortsDescriptionDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, videoId)
                putString(ARG_TEXT, description)
            }
        }
    }
}

/*
 * Shows the ad stored for the placement id in its arguments as one text, with the headline above
 * the body.
 */
package com.altezo.official.module.shorts_impl.fragment

import android.os.Bundle
import aqn.DataBindingConfig
import com.altezo.official.ad.ad_interface.AdManager
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.R

/** An ad card of the Shorts feed: the ad of the feed's placement, its headline and text. */
class ShortsAdCardFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(AdCardViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_ad_card, 145)

    override fun onPageCreate() {
        // With no ad for the placement, the view model's text stays unset. A missing headline or
        // body is dropped, so a body-only ad shows just the body.
        val ad = AdManager.nativeAdOrNull(requireArguments().getString(ARG_PAGE_ID).orEmpty()) ?: return
        (vm as AdCardViewModel).text.value = listOfNotNull(ad.headline(), ad.body()).joinToString("\n")
    }

    companion object {
        private const val ARG_PAGE_ID = "ad_page_id"

        fun newInstance(pageId: String) = ShortsAdCardFragment().apply {
            arguments = Bundle().apply { putString(ARG_PAGE_ID, pageId) }
        }
    }
}

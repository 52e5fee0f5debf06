package com.altezo.official.module.feedback_impl.page.report.copyright

import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.tornero.altezo.official.R
import pageaction.PageActions

class ReportDetailViewModel: PageViewModel(), PageActions {

    lateinit var transmit: IBuriedPointTransmit

    /**
     * Reading any of these before the activity assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentType: String
    lateinit var contentUrl: String
    lateinit var contentId: String
    lateinit var contentTitle: String
    lateinit var contentThumbnailUrl: String

    override fun getPlaceholderRes(): Int {
        return R.drawable.fa
    }

    override fun getTitleRes(): Int {
        return R.string.akn
    }

}

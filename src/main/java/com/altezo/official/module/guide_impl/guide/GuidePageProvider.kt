package com.altezo.official.module.guide_impl.guide

import com.tornero.altezo.official.R

/** The guide's pages, in order. */
class GuidePageProvider {
    fun getPageIds(): List<Int> = listOf(R.layout.layout_guide_1, R.layout.layout_guide_2, R.layout.layout_guide_3)
}

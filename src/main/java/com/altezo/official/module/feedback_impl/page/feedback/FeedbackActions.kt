package com.altezo.official.module.feedback_impl.page.feedback

/** The feedback menu's bar: its title and its background (a theme attribute). */
interface FeedbackActions {
    fun getTitleResId(): Int
    fun getTopAppBarBgAttrResId(): Int
}

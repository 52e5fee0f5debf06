package com.altezo.official.module.shorts_interface

import android.view.View
import card.BusinessCard
import kotlinx.coroutines.flow.MutableStateFlow

/** A short's card: its channel's subscribers and related videos; it loads when its view attaches. */
interface ShortsActions {
    val subscriberCount: MutableStateFlow<String>
    val relatedItems: MutableStateFlow<List<BusinessCard>>

    fun onViewAttached(view: View)
}

package com.altezo.official.ad.ad_sdk.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/** A layout that shows a native ad: the views a network fills and registers, and its container. */
interface AdLayout {
    fun getNativeView(): View?
    fun getBannerView(): View?
    fun getHeadlineView(): TextView?
    fun getBodyView(): TextView?
    fun getCallToActionView(): View?
    fun getIconView(): ImageView?
    fun getIconViewLayout(): ViewGroup?
    fun getMediaViewLayout(): ViewGroup?
    fun getAdChoiceViewLayout(): ViewGroup?
    fun addAdView(view: View)
    fun clearAdViews()
    fun getAdContainer(): View
}

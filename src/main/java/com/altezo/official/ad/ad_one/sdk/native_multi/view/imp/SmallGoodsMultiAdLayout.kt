/*
 * Binds a native ad that carries a goods list into this layout: a headline, an action icon whose
 * image and click callback follow showPrimary, and a non-scrolling grid of goods. bindAd fills
 * views inherited from MultiNativeAdLayout, and each uses a null-safe call, so a missing view is
 * skipped. getSpanCount sets the grid width from the list size.
 */
package com.altezo.official.ad.ad_one.sdk.native_multi.view.imp

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

import util.setImageAttr

import com.tornero.altezo.official.R

import nativead.AdFeedbackListener
import nativead.NativeAd

import adapter.GoodsAdapter

import goods.GoodsItem

class SmallGoodsMultiAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MultiNativeAdLayout(context, attrs, defStyleAttr){

    override fun bindAd(
        ad: NativeAd,
        position: Int?,
        showPrimary: Boolean,
        listener: AdFeedbackListener<NativeAd>?
    ) {
        val title = ad.title()
        // A null or empty title leaves the headline as it was.
        if (!title.isNullOrEmpty()){
            adHeadLineView?.text = context.getString(R.string.a0, ad.title())
        }

        // showPrimary picks both the icon attribute and which listener callback a click fires, so
        // the two always match.
        adInteractAction?.setImageAttr(if (showPrimary) R.attr.m8 else R.attr.m7)
        layoutInteractAction?.setOnClickListener {
            if (showPrimary) listener?.onPrimaryClick(ad) else listener?.onSecondaryClick(ad)
        }
        val list = ad.goodsList()
        // With no goods list, the recycler keeps whatever adapter and layout manager it already
        // had.
        if (list != null) {
            adListView?.apply {
                // Each goods item is bound back through the ad's bindGoods, using this view's
                // context.
                adapter = GoodsAdapter(list) { goods ->
                    ad.bindGoods(context, goods)
                }
                // Scrolling is off in both directions, so the grid never scrolls on its own.
                layoutManager = object : GridLayoutManager(context, getSpanCount(list)) {
                    override fun canScrollHorizontally(): Boolean = false
                    override fun canScrollVertically(): Boolean = false
                }
            }
        }
    }

    // 少于3个商品时每个占一列，否则固定5列
    private fun getSpanCount(list: List<GoodsItem>): Int {
        // Example: 2 items give 2 columns, and 0 items give 1, because the grid needs a span count
        // of at least 1. 3 or more items give 5.
        return if (list.size < 3) list.size.coerceAtLeast(1) else 5
    }
}

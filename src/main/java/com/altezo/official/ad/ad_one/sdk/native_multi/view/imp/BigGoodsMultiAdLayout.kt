/*
 * Binds a goods-focused native ad. The headline comes from headline, and the countdown and
 * interaction area report to the listener the same way the general layout does. When the ad has
 * goods, the list is bound and the call to action opens the item at the banner's current position.
 * onGoodsItemSelected copies the chosen item's price, discount, original price and body into the
 * views.
 */
package com.altezo.official.ad.ad_one.sdk.native_multi.view.imp

import adgoods.GoodsItem
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.bumptech.glide.Glide
import nativead.AdFeedbackListener
import nativead.NativeAd

class BigGoodsMultiAdLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MultiNativeAdLayout(ctx, attrs, defStyle) {
    override fun bindAd(
        ad: NativeAd,
        seat: Int?,
        isLast: Boolean,
        listener: AdFeedbackListener<NativeAd>?
    ) {
        ad.apply {
            if (adIconView != null && !iconUrl.isNullOrEmpty()) {
                Glide.with(getContext()).load(iconUrl).into(adIconView!!)
            }
            adHeadLineView?.text = headline
            layoutInteractAction?.setOnClickListener {
                stopCountDown()
                listener?.onAdEvent(this, true)
            }
            startCountDown(seat) {
                listener?.onAdEvent(this, false)
            }
            // With no goods, no call-to-action listener is set and applyTheme is not called.
            this.goods?.let { goods ->
                bindGoodsList(this, goods)
                // The call to action opens the goods item currently shown in the banner
                adCallToActionView?.setOnClickListener {
                    // Read at click time, so it reflects wherever the banner has scrolled.
                    val pos = goodsBanner?.currentItem
                    if(pos != null) {
                        // The banner position is used as an index into the goods list: position 2
                        // opens the third item.
                        val goodsId = goods[pos]
                        handleClick(context, goodsId)
                    }
                }
                applyTheme()
            }
        }
    }

    override fun onGoodsItemSelected(adGoodsItem: GoodsItem) {
        priceView?.text = adGoodsItem.price
        discountView?.text = adGoodsItem.discount
        originPriceView?.apply {
            text = adGoodsItem.originPrice
            // The OR adds strike-through to the existing flags, and repeated selections leave it
            // set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        adBodyView?.text = adGoodsItem.body
    }
}

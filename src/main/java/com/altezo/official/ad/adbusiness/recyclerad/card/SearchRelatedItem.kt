/*
 * A search-related card binds the one AdModel it was built with. It reports the origin id once per
 * item and collapses when the ad asks to be hidden. Attaching to a window registers the item with
 * the RecyclerView's lifecycle owner, and ON_DESTROY destroys the ad and unregisters. unbind
 * releases the ad and clears its view reference.
 */
package com.altezo.official.ad.adbusiness.recyclerad.card

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import admodel.AdModel
import admodel.AdVariant
import adreport.AdReporter
import adconfig.AdConfig
import bindings.SearchRelatedAdBinding
import com.altezo.official.page.list_business_interface.AdListItem
import com.tornero.altezo.official.R
import adtrack.AdTracker
import logging.AppLogger
import span.RoundedIconSpan
import java.lang.ref.WeakReference

/**
 * 搜索/关联推荐场景的广告卡片：
 * - 负责把广告绑定到卡片上；
 * - 监听宿主 Lifecycle 的 ON_DESTROY 事件，在宿主销毁时回收广告资源。
 * */


class SearchRelatedItem(
    private val ad: AdModel,
    private val originId: String
) : AdListItem<SearchRelatedAdBinding>(), LifecycleObserver {
    /**
     * Filled from the item view's tag on attach and held weakly. onDestroy uses it to find the
     * same lifecycle owner again.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    /**
     * Makes bind report only once per item instance, however many times it is rebound.
     */
    private var hasReported = false
    private val TAG = "SearchRelatedItem"




    override fun initializeViewBinding(originView: View): SearchRelatedAdBinding {
        return SearchRelatedAdBinding.bind(originView)
    }



    override fun bind(
        binding: SearchRelatedAdBinding, position: Int, payloads: List<Any>
    ) {
        if(!hasReported){
        AdReporter.report(originId)
        hasReported = true}

        // A hidden ad collapses the group and skips tracking and binding. The origin is still
        // reported above.
        if (ad.shouldHide()) {
            binding.adGroup.visibility = View.GONE
            return
        } else {
            binding.adGroup.visibility = View.VISIBLE
        }
        binding.setBgColorAttr(R.attr.adCardBackgroundColor)

        binding.adHeadline.text = ad.getHeadline()

        // A new AdConfig is created on every bind to read the video autoplay setting.
        val config = AdConfig()

        AdTracker.trackAdView(originId, ad, binding.adGroup)

        binding.nativeAdLayout.bindAd(
            ad, originId, false, config.isVideoAutoPlay()
        )

        // AdVariant ads keep a plain headline without the tag icon.
        if (ad is AdVariant) return

        // Same two-space prefix as the home feed card: the first space is covered by the small ad
        // tag icon.
        val mediumText = "  ${binding.adHeadline.text}"
        val mediumSpannable = SpannableString(mediumText)
        mediumSpannable.setSpan(
            RoundedIconSpan(binding.adHeadline.context, R.drawable.ic_ad_tag_small),
            0, 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.adHeadline.text = mediumSpannable
    }

    override fun unbind(binding: SearchRelatedAdBinding) {
        super.unbind(binding)
        //释放广告本身资源
        ad.release()

        //清除广告视图引用
        ad.getAdViewRef()?.clear()
    }

    override fun onViewAttachedToWindow(holder: AdListItem.AdViewHolder<SearchRelatedAdBinding>) {
        super.onViewAttachedToWindow(holder)

        //观察宿主生命周期，在销毁时回收广告
        recyclerViewRef =
            holder.itemView.getTag(R.id.recycler_view_tag) as? WeakReference<RecyclerView>
        // If the tag is missing or the view tree has no lifecycle owner, nothing is registered and
        // onDestroy is never called.
        recyclerViewRef?.get()?.let { recyclerView ->
            ViewTreeLifecycleOwner.get(recyclerView)?.lifecycle?.addObserver(this)
        }
    }

    /**
     * Annotation-based callback: only ON_DESTROY reaches this method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AppLogger.withTag(TAG).info("onDestroy:SearchRelatedItem")
        //宿主销毁，回收广告并取消对宿主生命周期的观察
        ad.destroy()
        recyclerViewRef?.get()?.let { recyclerView ->
            ViewTreeLifecycleOwner.get(recyclerView)?.lifecycle?.removeObserver(this)
        }


    }


    override fun getLayout(): Int = R.layout.ad_item_search_related
}

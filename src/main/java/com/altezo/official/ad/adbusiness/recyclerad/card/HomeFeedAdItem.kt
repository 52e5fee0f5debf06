/*
 * A RecyclerView card shows one native ad. Each bind either fully rebinds it through bindAd or
 * refills only its text and reuses the existing ad views. The view-holder bind first stores the
 * RecyclerView reference from the item view's tag. It then delegates, and the binding bind
 * requests an ad, records which ad belongs to this binding in a shared map and picks the path.
 * With refreshOnResume set, the item observes the RecyclerView's lifecycle owner while attached,
 * so a long enough pause marks it for refresh and triggers a rebind. unbind releases the ad
 * recorded for that binding.
 */
package com.altezo.official.ad.adbusiness.recyclerad.card

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import nativead.NativeAdVariant
import logging.AppLogger
import admodel.AdModel
import bindings.HomeFeedAdBinding
import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout
import com.altezo.official.page.list_business_interface.AdListItem
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import adtrack.AdTracker
import span.RoundedIconSpan
import java.lang.ref.WeakReference
import image.ImageLoader

/**
 * Home feed ad item.
 *
 * @param originId the origin id of the ad placement
 * @param reuseAd when true the ad is always fully rebound and a pending refresh request is honoured
 * @param refreshOnResume whether to observe the host lifecycle and refresh the ad after returning from background
 * @param refreshIntervalSec the minimum paused period before a refresh on resume, in seconds
 * @param adProvider supplies the ad to show
 */
class HomeFeedAdItem(
    private val originId: String,
    private val reuseAd: Boolean = false,
    private val refreshOnResume: Boolean = false,
    private val refreshIntervalSec: Long = 900,
    private val adProvider: () -> AdModel
) : BaseAdItem<HomeFeedAdBinding>(), LifecycleEventObserver {
    private val TAG = "HomeFeedAdItem"
    /**
     * Set in onStateChanged after a pause longer than refreshIntervalSec. Read by
     * updateVisibilityState and by the bind branch. Cleared by bindAd, or when the item's adapter
     * position cannot be found.
     */
    private var needsRefresh = false

    /**
     * Holds the ad layout of the most recently attached holder. A detach only stops lifecycle
     * observation when it detaches this same layout.
     */
    private var currentAdLayout: NativeAdLayout? = null

    /**
     * Wall-clock time of the last ON_PAUSE. Zero means no pause is waiting to be measured, and
     * ON_RESUME resets it to zero.
     */
    private var pauseTimeMillis: Long = 0


    /**
     * Only has an effect when reuseAd is true, and updateVisibilityState consumes it once.
     */
    private var pendingRefresh = false
    fun setPendingRefresh(value: Boolean) {
        pendingRefresh = value
    }

    override fun initializeViewBinding(originView: View): HomeFeedAdBinding {
        return HomeFeedAdBinding.bind(originView)
    }

    override fun getRecyclerView(): RecyclerView? {
        return getRecyclerViewRef()?.get()
    }

    override fun bind(viewHolder: AdListItem.AdViewHolder<HomeFeedAdBinding>, position: Int, payloads: List<Any>) {
        // If the tag is missing or is not a WeakReference, the safe cast gives null,
        // getRecyclerView returns null and bind takes the full bindAd path. The reference is
        // stored before delegating to super.bind.
        setRecyclerViewRef(viewHolder.itemView.getTag(R.id.recycler_view_tag) as? WeakReference<RecyclerView>)

        super.bind(viewHolder, position, payloads)
    }

    /*
    * binding the ad data to the ad binding
    * */
    override fun bind(binding: HomeFeedAdBinding, position: Int, payloads: List<Any>) {
        super.bind(binding, position, payloads)
        addAdView(binding.adGroup as ViewGroup)
        // The ad is requested before currentAd() is checked below, and a fresh ad is forced when a
        // refresh is due.
        updateVisibilityState()
        if (currentAd() == null) {
            binding.adGroup.visibility = View.GONE
            return
        }

        binding.adGroup.visibility = View.VISIBLE

        // 记录 binding 与广告的对应关系
        getAdsByBinding()[binding.hashCode()] = currentAd()!!

        bindRewardEntrance(binding.frRewardEntrance as ViewGroup)

        val recyclerView = getRecyclerViewRef()?.get()

        // Clears any old background and shows the placeholder image before either path fills the
        // card.
        binding.adImage.setBackgroundResource(0)
        binding.adImage.setImageDrawable(
            ImageLoader.getDrawable(
                binding.adImage.context,
                R.drawable.ic_ad_image_placeholder
            )
        )

        // 以下任一条件成立时完整重新绑定广告，否则复用当前广告：
        // 1. recyclerView 为空
        // 2. 广告为 NativeAdVariant
        // 3. reuseAd
        // 4. 需要刷新广告（APP 前后台切换超过指定时间）
        if (recyclerView != null && currentAd() !is NativeAdVariant && !reuseAd && (!refreshOnResume || !needsRefresh)) {
            // Example: with a RecyclerView present, an ad that is not a NativeAdVariant, reuseAd
            // false and refreshOnResume false, this reuse branch runs. If refreshOnResume is true
            // and needsRefresh has been set, bindAd runs instead.
            AppLogger.log("recyclerView is not null")
            binding.adGroup.visibility = View.VISIBLE
            // Text fields are refreshed and the media and choices containers emptied before
            // bindReusedAd runs.
            bindAdContent(binding)
            bindReusedAd(binding)
        } else {
            bindAd(binding)
        }
    }


    /**
     * 需要在恢复后刷新，或 reuseAd 且收到了 pending refresh 信号时，要求刷新广告。
     */
    private fun updateVisibilityState() {
        // Example: reuseAd true and pendingRefresh true give pendingReset true, and the flag is
        // cleared, so one signal forces one refresh. With reuseAd false the flag is left as it is
        // and ignored.
        val pendingReset = reuseAd && pendingRefresh

        //假如reuse并且收到了pending refresh信号，重置pendingRefresh
        if (pendingReset) {
            pendingRefresh = false
        }

        // A true first argument forces a new ad instead of keeping the current one.
        requestAd((refreshOnResume && needsRefresh) || pendingReset, adProvider)
    }

    override fun bindAd(binding: HomeFeedAdBinding) {

        // Cleared before the null check, so one long pause leads to at most one forced refresh,
        // even when no ad is present.
        needsRefresh = false

        currentAd()?.let { ad ->
            AdTracker.trackAdView(originId, ad, binding.adGroup)

            binding.adGroup.visibility = View.VISIBLE

            binding.setBgColorAttr(R.attr.adCardBackgroundColor)

            binding.adIconLayout.visibility = View.VISIBLE
            //设置广告元素
            binding.nativeAdLayout.bindAd(ad, originId, false, false)

            // 在标题前插入广告图标
            val mediumText = "  ${binding.adHeadline.text}"
            // The headline gets two leading spaces, for example "Sale" becomes "  Sale". The span
            // from 0 to 1 draws the ad tag icon over the first space, and the second space leaves
            // a gap before the text.
            val mediumSpannable = SpannableString(mediumText)
            mediumSpannable.setSpan(
                RoundedIconSpan(binding.adHeadline.context, R.drawable.ic_ad_tag),
                0, 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.adHeadline.text = mediumSpannable


            // The parent's bindAd runs after the headline icon and the visibility are set.
            super.bindAd(binding)
        }
    }

    /**
     * Used only by the reuse path. It removes any click listener, writes body, headline and
     * call-to-action straight from the ad, adds the headline icon and empties the media and
     * choices containers.
     */
    private fun bindAdContent(binding: HomeFeedAdBinding) {
        binding.nativeAdLayout.setOnClickListener(null)
        binding.adBody.text = currentAd()?.getBody()
        binding.adHeadline.text = currentAd()?.getHeadline()
        binding.adCallToAction.text = currentAd()?.getCallToAction()

        // 在标题前插入广告图标
        val mediumText = "  ${binding.adHeadline.text}"
        val mediumSpannable = SpannableString(mediumText)
        mediumSpannable.setSpan(
            RoundedIconSpan(binding.adHeadline.context, R.drawable.ic_ad_tag),
            0, 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.adHeadline.text = mediumSpannable

        // INVISIBLE rather than GONE keeps the icon area's space, so the card layout does not
        // shift.
        binding.adIconLayout.visibility = View.INVISIBLE


        binding.mediaContainer.removeAllViews()
        binding.choicesContainer.removeAllViews()
    }


    override fun unbind(binding: HomeFeedAdBinding) {
        super.unbind(binding)
        binding.clearBindings()


        //从绑定关系中删除并释放对应的广告
        val adModel = getAdsByBinding()[binding.hashCode()]
        // Uses the same binding.hashCode() key as bind. The ad is released and then its entry
        // removed, so a repeated unbind of this binding finds nothing to release.
        adModel?.release()
        getAdsByBinding().remove(binding.hashCode())

        onAdUnbound()

    }

    override fun onViewAttachedToWindow(holder: AdListItem.AdViewHolder<HomeFeedAdBinding>) {
        super.onViewAttachedToWindow(holder)
        currentAdLayout = holder.getBinding().nativeAdLayout
        AppLogger.withTag(TAG).debug("HomeFeedAdItem--Attached--${holder.getBinding().nativeAdLayout}")


        if (refreshOnResume) {
            getRecyclerView()?.let { recyclerView ->
                val owner = ViewTreeLifecycleOwner.get(recyclerView)
                AppLogger.withTag(TAG).debug("add-$owner" + this)
                // When added, a lifecycle observer is sent the events up to the owner's current
                // state. A catch-up ON_RESUME then returns early, because pauseTimeMillis is still
                // zero.
                owner?.lifecycle?.addObserver(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: AdListItem.AdViewHolder<HomeFeedAdBinding>) {
        super.onViewDetachedFromWindow(holder)
        AppLogger.withTag(TAG).debug("HomeFeedAdItem--Detached--${holder.getBinding().nativeAdLayout}")
        if (refreshOnResume) {
            // Reference comparison: a detach of a different holder's layout leaves the observer
            // registered.
            if (currentAdLayout == holder.getBinding().nativeAdLayout) {
                AppLogger.withTag(TAG).debug("是同一个item，取消观察")
                getRecyclerView()?.let { recyclerView ->
                    //移除观察
                    val owner = ViewTreeLifecycleOwner.get(recyclerView)
                    AppLogger.withTag(TAG).debug("remove-$owner" + this)
                    owner?.lifecycle?.removeObserver(this)
                }
            } else {
                AppLogger.withTag(TAG).debug("不是是同一个item，不取消")
            }

        }
        AppLogger.log("unbind ${hashCode()}")


    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                pauseTimeMillis = System.currentTimeMillis()
                AppLogger.withTag(TAG).debug("pause--pauseTime：$pauseTimeMillis")
            }

            Lifecycle.Event.ON_RESUME -> {
                AppLogger.withTag(TAG).debug("resume--pauseTime：$pauseTimeMillis")
                // A zero means no ON_PAUSE has been seen since the last resume, so there is no
                // paused period to measure.
                if (pauseTimeMillis == 0L) return
                // Example: refreshIntervalSec 900 gives a threshold of 900000 ms. A pause of
                // 901000 ms marks a refresh, while 600000 ms does nothing. In both cases
                // pauseTimeMillis is reset first.
                val pausedMillis = System.currentTimeMillis() - pauseTimeMillis
                pauseTimeMillis = 0
                if (pausedMillis > refreshIntervalSec * 1000) {
                    // 标记需要重新加载广告
                    needsRefresh = true
                    // 找到当前item在adapter中的位置
                    val recyclerView = getRecyclerView()
                    val adapter = recyclerView?.adapter
                    // The position is -1 when the adapter is not a GroupAdapter or does not
                    // contain this item. The flag is then cleared so a later bind does not
                    // refresh.
                    val position = (adapter as? GroupAdapter<*>)?.getAdapterPosition(this) ?: -1

                    if (position == -1) {
                        needsRefresh = false
                        return
                    }
                    // Posted so notifyItemChanged runs after this lifecycle callback returns. The
                    // resulting bind then sees needsRefresh and forces a new ad.
                    recyclerView?.post {
                        adapter?.notifyItemChanged(position)
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                AppLogger.withTag(TAG).debug("on destroy")
            }

            else -> {
                // 忽略其他事件
            }
        }
    }

    override fun getOriginId(): String = originId

    override fun getLayout(): Int = R.layout.ad_item_home_feed


}

package com.altezo.official.ad.adbusiness.recyclerad.card

import admodel.AdModel
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.page.list_business_interface.AdListItem
import com.tornero.altezo.official.R
import java.lang.ref.WeakReference

/**
 * An ad card of a list: it asks its provider for an ad (again when refreshed; a provider that has
 * none leaves the card empty), remembers which binding shows which ad, and keeps the list it is
 * in.
 */
abstract class BaseAdItem<B : ViewDataBinding> : AdListItem<B>() {

    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    private var ad: AdModel? = null
    private val adsByBinding = mutableMapOf<Int, AdModel>()
    private var adContainer: ViewGroup? = null

    fun getRecyclerViewRef(): WeakReference<RecyclerView>? = recyclerViewRef

    fun setRecyclerViewRef(ref: WeakReference<RecyclerView>?) {
        recyclerViewRef = ref
    }

    open fun getRecyclerView(): RecyclerView? = recyclerViewRef?.get()

    /** The card's view joined its list: the card keeps the list it is in. */
    override fun onViewAttachedToWindow(viewHolder: AdViewHolder<B>) {
        super.onViewAttachedToWindow(viewHolder)
        @Suppress("UNCHECKED_CAST")
        (viewHolder.itemView.getTag(R.id.recycler_view_tag) as? WeakReference<RecyclerView>)?.let { recyclerViewRef = it }
    }

    fun currentAd(): AdModel? = ad

    fun getAdsByBinding(): MutableMap<Int, AdModel> = adsByBinding

    abstract fun getOriginId(): String

    /** Asks the provider for an ad when the card has none or [refresh] is set. */
    fun requestAd(refresh: Boolean, provider: () -> AdModel) {
        if (ad == null || refresh) {
            ad = runCatching(provider).getOrNull()
        }
    }

    /** The view the card shows its ad in. */
    fun addAdView(container: ViewGroup) {
        adContainer = container
    }

    /** The card's slot for a rewarded-ad entrance; no entrance is offered in the feed. */
    fun bindRewardEntrance(container: ViewGroup) {
        container.visibility = View.GONE
    }

    /** Binds the ad afresh into the card's views. */
    open fun bindAd(binding: B) {
        ad?.adTag = getOriginId()
    }

    /** Shows the card's ad again, the same ad, in a view the list reuses. */
    fun bindReusedAd(binding: B) = bindAd(binding)

    /** The card's view left the list; the card keeps its ad for the view it is bound to next. */
    fun onAdUnbound() {
        adContainer = null
    }
}

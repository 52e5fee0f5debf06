package com.altezo.official.ad.adbusiness.recyclerad.card

import admodel.AdModel
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.page.list_business_interface.AdListItem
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

    /** The card's view left the list: its ad is let go, and the next bind asks for a new one. */
    fun onAdUnbound() {
        ad = null
        adContainer = null
    }
}

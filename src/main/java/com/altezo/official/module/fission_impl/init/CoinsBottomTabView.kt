/*
 * Shows the Coins entry of the main bottom bar and keeps its badge in step with coin records. A
 * click reports through CoinsIndex and posts a select or reselect event to MainBottomEventBus.
 * Observation waits until the view is attached, because it needs the lifecycle owner found through
 * the view tree. Two collectors then run in that owner's lifecycleScope: one reports Coins tab
 * changes, the other recomputes the coin total and highlight.
 */
package com.altezo.official.module.fission_impl.init

import records.CoinRepository
import sources.CoinSourceHolder
import afy.LayoutCoinsBottomTabBinding as CoinsTabBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.TabChangedEvent
import com.altezo.official.base_impl.main_bottom.TabReselectEvent
import com.altezo.official.base_impl.main_bottom.TabSelectEvent
import com.altezo.official.module.bubble_interface.BubbleStateHolder
import com.altezo.official.module.fission_impl.coins.CoinSource
import com.altezo.official.module.fission_impl.coins.CoinsIndex
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Bottom tab view for Coins
 */
class CoinsBottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val target = MainTab.Coins

    init {
        // The binding is attached to this FrameLayout and handed to startObserve so later updates
        // reach its views.
        val tabView = DataBindingUtil.inflate<CoinsTabBinding>(LayoutInflater.from(context), R.layout.z7, this, true)

        setOnClickListener {
            CoinsIndex.report(context, "bottom_tab")
            MainBottomEventBus.events().tryEmit(
                if (MainBottomEventBus.currentTab().value == target) {
                    TabReselectEvent(target)
                } else {
                    TabSelectEvent(target)
                }
            )
        }

        // if already attached to the window, start the observe immediately
        // otherwise, add a listener and start the observe when the view is attached to the window
        if (ViewCompat.isAttachedToWindow(this)) {
            startObserve(tabView)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first stops a later detach and reattach from launching
                    // a second pair of collectors.
                    removeOnAttachStateChangeListener(this)
                    startObserve(tabView)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * If no ViewTreeLifecycleOwner is found, the safe calls skip both launches and the tab never
     * updates.
     */
    private fun CoinsBottomTabView.startObserve(
        tabView: CoinsTabBinding
    ) {
        // observe the main bottom event bus for events on the Coins tab
        ViewTreeLifecycleOwner.get(this@CoinsBottomTabView)?.lifecycleScope?.launch {
            MainBottomEventBus.events()
                .filterIsInstance<TabChangedEvent>()
                .filter { it.tab() == MainTab.Coins }
                .collect {
                    CoinsIndex.report(context, "bubble")
                }
        }

        // observe the coin records to get the coins count and update the highlight
        ViewTreeLifecycleOwner.get(this@CoinsBottomTabView)?.lifecycleScope?.launch {
            CoinRepository.records()
                .filter { BubbleStateHolder.isBubbleDismissed(MainTab.Coins) == false }
                .collect {
                    val es = CoinSourceHolder.codes()
                    it.filter { es.contains(it.source()) }.let {
                        // Only records from sources in CoinSourceHolder.codes() that are
                        // redeemable or pending count, summing their Coins-type reward amounts;
                        // rewards of 30 and 25 give 55.
                        val totalCoins = it.filter { it.isRedeemable() || it.isPending() }
                            .mapNotNull { it.rewards() }
                            .flatten()
                            .filter { it.type() == CoinSource.Coins }
                            .sumOf { it.amount() }
                        // A total of 55 highlights the tab and shows "+55"; no matching records
                        // shows "+0" without highlight.
                        tabView.setHighlight(totalCoins >= 50)
                        tabView.setCoinsText("+$totalCoins")
                    }
                }
        }
    }
}

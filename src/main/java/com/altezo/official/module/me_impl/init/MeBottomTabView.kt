/*
 * Shows the Me entry of the main bottom bar, inflating its own data-binding layout and mirroring
 * two shared flows into it. A click emits a select or reselect event for MainTab.Me, depending on
 * the bus's current tab at that moment. Once the view is attached and has a lifecycle owner, two
 * coroutines in that owner's lifecycleScope collect the current tab for icon, colour and label,
 * and the badge count for the badge. Both the already-attached path and the attach-later path do
 * the same binding work.
 */
package com.altezo.official.module.me_impl.init

import databinding.LayoutMeBottomTabBinding as MeBottomTabBinding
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
import com.altezo.official.base_impl.main_bottom.TabReselectEvent
import com.altezo.official.base_impl.main_bottom.TabSelectEvent
import com.altezo.official.module.me_interface.BadgeCountRepository
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch

class MeBottomTabView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each emitted tab is compared with this value, both for the selected styling and for choosing
     * select or reselect on click.
     */
    val target = MainTab.Me
    val icon = R.attr.u5
    val hoverIcon = R.attr.u6
    val text = R.string.ys

    init {
        val binding: MeBottomTabBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.e2,
            this,
            true,
        )

        // The choice reads currentTab().value at click time, so it follows whatever tab the bus
        // holds then.
        setOnClickListener {
            // Tapping the already selected tab emits a reselect event
            MainBottomEventBus.instance.events()
                .tryEmit(
                    if (MainBottomEventBus.instance.currentTab().value == target) TabReselectEvent(target)
                    else TabSelectEvent(target)
                )
        }

        // Start collecting once the view is attached and has a lifecycle owner
        if (ViewCompat.isAttachedToWindow(this)) {
            // If the view tree has no lifecycle owner, nothing is collected and the view keeps its
            // inflated defaults.
            val lifecycle = ViewTreeLifecycleOwner.get(this)
            if (lifecycle != null) {
                val scope = lifecycle.lifecycleScope
                if (scope != null) {
                    scope.launch {
                        // The selected tab gets hoverIcon and the R.attr colour, and any other tab
                        // gets icon and the R.color colour.
                        MainBottomEventBus.instance.currentTab().collect { tab ->
                            binding.setTextColorRes(if (tab == target) R.attr.ps else R.color.ps)
                            binding.setIconRes(if (tab == target) hoverIcon else icon)
                            binding.textRes = text
                        }
                    }
                    scope.launch {
                        BadgeCountRepository.instance.count().collect { count ->
                            val visible = count > 0
                            binding.badgeVisible = visible
                            binding.dotOnly = count == -1
                            // For example, 7 gives "7" with the o9 margin, 42 gives "42" with o8,
                            // and 250 gives "99+" with o8.
                            binding.badgeText = if (count < 100) count.toString() else "99+"
                            binding.badgeMarginRes = if (count < 10) R.dimen.o9 else R.dimen.o8
                        }
                    }
                }
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener is removed first, so setup runs at most once even if the view
                    // is later detached and reattached.
                    removeOnAttachStateChangeListener(this)
                    // If there is no owner, this attach is skipped, and because the listener is
                    // already gone no later attach tries again.
                    val lifecycle = ViewTreeLifecycleOwner.get(this@MeBottomTabView) ?: return
                    val scope = lifecycle.lifecycleScope
                    scope.launch {
                        MainBottomEventBus.instance.currentTab().collect { tab ->
                            binding.setTextColorRes(if (tab == target) R.attr.ps else R.color.ps)
                            binding.setIconRes(if (tab == target) hoverIcon else icon)
                            binding.textRes = text
                        }
                    }
                    scope.launch {
                        BadgeCountRepository.instance.count().collect { count ->
                            val visible = count > 0
                            binding.badgeVisible = visible
                            // A count of -1 sets dotOnly, and badgeVisible is false for it because
                            // that flag needs a positive count.
                            binding.dotOnly = count == -1
                            binding.badgeText = if (count < 100) count.toString() else "99+"
                            binding.badgeMarginRes = if (count < 10) R.dimen.o9 else R.dimen.o8
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}

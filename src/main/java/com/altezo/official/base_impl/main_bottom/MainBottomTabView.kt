/*
 * An abstract bottom-bar tab that inflates its layout into itself, turns clicks into select or
 * reselect events on MainBottomEventBus, and restyles itself from the bus's selected tab.
 * Subclasses supply the tab they stand for and its icon, hover icon and text resources. The
 * restyling collector starts only once the view is attached, in the lifecycle scope of its view
 * tree's owner, so it stops with that lifecycle.
 */
package com.altezo.official.base_impl.main_bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tornero.altezo.official.R
import databinding.LayoutMainBottomTabBinding as MainBottomTabBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class MainBottomTabView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val binding: MainBottomTabBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.en,
            this,
            true
        )
        setOnClickListener {
            // The selected tab is read at click time, so clicking the tab that is already selected
            // emits a reselect event and any other click emits a select event.
            if (MainBottomEventBus.bus.selectedTab().value == target) {
                MainBottomEventBus.bus.events().tryEmit(TabReselectEvent(target))
            } else {
                MainBottomEventBus.bus.events().tryEmit(TabSelectEvent(target))
            }
        }
        // The view tree's lifecycle owner is only found after attachment; if none is found, the
        // safe calls mean no collector starts and the tab is never restyled.
        if (ViewCompat.isAttachedToWindow(this)) {
            ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
                MainBottomEventBus.bus.selectedTab().collect {
                    binding.setTintColor(if (it == target) R.attr.ps else R.color.ps)
                    binding.setIcon(if (it == target) getHoverIcon() else getIcon())
                    binding.setText(getText())
                }
            }
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so a later re-attach does not launch a second
                    // collector.
                    removeOnAttachStateChangeListener(this)
                    ViewTreeLifecycleOwner.get(this@MainBottomTabView)?.lifecycleScope?.launch {
                        MainBottomEventBus.bus.selectedTab().collect {
                            binding.setTintColor(if (it == target) R.attr.ps else R.color.ps)
                            binding.setIcon(if (it == target) getHoverIcon() else getIcon())
                            binding.setText(getText())
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    //nothing
                }
            })
        }
    }

    /**
     * Compared with the bus's selected tab to decide selected or unselected styling and which
     * event a click emits.
     */
    abstract val target: MainTab

    abstract fun getIcon(): Int

    abstract fun getHoverIcon(): Int

    abstract fun getText(): Int
}

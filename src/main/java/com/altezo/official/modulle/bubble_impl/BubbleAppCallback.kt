/*
 * Listens for tab selections on each created activity that both hosts bubbles and is an
 * AppCompatActivity. For each selected tab it dismisses that tab's bubble through
 * BubbleStateHolder. The collection runs in the activity's lifecycleScope, so it ends when the
 * activity is destroyed.
 */
package com.altezo.official.modulle.bubble_impl

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import appcallback.AppCallback
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.TabSelectEvent
import com.altezo.official.module.bubble_interface.BubbleHost
import com.altezo.official.module.bubble_interface.BubbleStateHolder
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** On a page that hosts tab bubbles, a tab the user opens has its bubble dismissed. */
object BubbleAppCallback : AppCallback {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is BubbleHost || activity !is AppCompatActivity) return
        activity.lifecycleScope.launch {
            MainBottomEventBus.events().filterIsInstance<TabSelectEvent>().collect { BubbleStateHolder.dismiss(it.tab()) }
        }
    }
}

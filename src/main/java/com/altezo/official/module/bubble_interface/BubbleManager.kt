package com.altezo.official.module.bubble_interface

import com.altezo.official.base_impl.main_bottom.MainTab

/** The bottom tabs' bubbles: entering a tab's page dismisses its bubble. */
object BubbleManager {

    fun onTabEnter(entry: Pair<MainTab, String>) = BubbleStateHolder.dismiss(entry.first)
}

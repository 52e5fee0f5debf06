/*
 * Remembers, for the app's process, each tab whose bubble was dismissed.
 */
package com.altezo.official.module.bubble_interface

import com.altezo.official.base_impl.main_bottom.MainTab
import java.util.concurrent.ConcurrentHashMap

/** Which tabs' bubbles the user has dismissed. */
object BubbleStateHolder {

    /**
     * A concurrent set: dismissing twice changes nothing, and nothing is ever removed.
     */
    private val dismissed = ConcurrentHashMap.newKeySet<MainTab>()

    @JvmStatic
    fun isBubbleDismissed(tab: MainTab): Boolean = tab in dismissed

    @JvmStatic
    fun dismiss(tab: MainTab) {
        dismissed += tab
    }
}

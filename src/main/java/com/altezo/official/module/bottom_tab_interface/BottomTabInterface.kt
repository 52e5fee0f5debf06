package com.altezo.official.module.bottom_tab_interface

import androidx.fragment.app.Fragment
import aur.AppHolder.AppCallbackRegistry

/**
 * The bottom tab bar as the main screen sees it; the bottom tab module registers its one
 * implementation at start.
 */
interface BottomTabInterface {

    /** The fragment that shows the bar and the selected tab's page. */
    fun getBottomTabFragmentClass(): Class<out Fragment>

    companion object {
        fun getBottomTabFragmentClass(): Class<out Fragment> =
            AppCallbackRegistry.getCallbacks(BottomTabInterface::class.java).firstOrNull()
                ?.getBottomTabFragmentClass()
                ?: throw IllegalStateException("The bottom tab module has not started")
    }
}

/*
 * Registers the bottom tab module's BottomTabInterface at app start, so the main screen's lookup
 * through the app callback registry finds MainBottomTabFragment.
 */
package com.altezo.official.module.bottom_tab_impl

import android.app.Application
import androidx.fragment.app.Fragment
import aur.AppHolder.AppCallbackRegistry
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.bottom_tab_interface.BottomTabInterface

/** Start of the bottom tab module: offers its bar to the main screen. */
class BottomTabApp : IBusinessAppInitializer {

    override fun initApp(app: Application) {
        super.initApp(app)
        // Until this runs, BottomTabInterface.getBottomTabFragmentClass finds no callback and
        // throws.
        AppCallbackRegistry.register(BottomTab)
    }

    private object BottomTab : BottomTabInterface {
        override fun getBottomTabFragmentClass(): Class<out Fragment> = MainBottomTabFragment::class.java
    }
}

/*
 * At app start, initApp registers a bottom-tab spec that pairs the Library tab with
 * LibraryFragment and a factory for LibraryBottomTabView. For a host activity, the spec also
 * collects the risk status flow and calls onTabShown while the status is blocked and
 * onTabUnblocked otherwise. That collection lives in the activity's lifecycleScope, so it ends
 * when the activity is destroyed.
 */
package com.altezo.official.module.user_assets_impl.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import aur.AppHolder
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.bottom_tab_interface.BottomTab
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.user_assets_impl.page.library.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Registers the Library bottom tab when the app is initialized.
 */
class LibraryApp : IBusinessAppInitializer {

    override fun getAppInfo(): AppCallConfig =
        super.getAppInfo()

    override fun initContext(context: Context?) {
        super.initContext(context)
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        // The registration runs after super.initApp, so it follows the default initialization.
        AppHolder.AppCallbackRegistry.register(LibraryTabSpec())
    }

    class LibraryTabSpec : BottomTab {

        private val tab = MainTab.Library

        override fun getTarget() = tab

        override fun getFragmentInfo(): Triple<MainTab, Class<out Fragment>, (Activity) -> View> =
            Triple(getTarget(), LibraryFragment::class.java, { LibraryBottomTabView(it) })

        override fun observeRisk(activity: AppCompatActivity) {
            // An emission runs the callbacks only when its code differs from the previous one.
            // flowOn affects the operators above it, so onEach runs on the main dispatcher.
            RiskManager.status().flow()
                .distinctUntilChangedBy { it.code() }
                .onEach { if (it.isBlocked) onTabShown(activity) else onTabUnblocked(activity) }
                .flowOn(Dispatchers.Main)
                .launchIn(activity.lifecycleScope)
        }

    }

}

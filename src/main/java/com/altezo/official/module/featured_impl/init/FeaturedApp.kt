/*
 * Registers a bottom-tab provider for the Home tab at app start, which supplies the tab's
 * fragment, its tab view and navigation driven by risk level. initApp hands a FeaturedTabProvider
 * to AppHolder.AppCallbackRegistry. getTabInfo pairs MainTab.Home with FeaturedHomeFragment and a
 * view factory, and observeRisk ties risk-flow collection to one activity's lifecycle.
 */
package com.altezo.official.module.featured_impl.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import aur.AppHolder
import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.altezo.official.module.featured_impl.home.FeaturedHomeFragment
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.module.risk_interface.RiskResult
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.util.AttributeSet

class FeaturedApp : IBusinessAppInitializer {

    override fun initApp(app: Application) {
        super.initApp(app)
        // super.initApp runs before registration, and each call registers a new provider instance.
        AppHolder.AppCallbackRegistry.register(FeaturedTabProvider())
    }

    class FeaturedTabProvider : BottomTabProvider {

        private val tabTarget = MainTab.Home

        override fun getTarget(): MainTab = tabTarget

        override fun getTabInfo(): Triple<MainTab, Class<out Fragment>, (Activity) -> View> {
            // The lambda builds a new FeaturedBottomTabView each time it is invoked with an
            // activity, rather than sharing one view.
            return Triple(getTarget(), FeaturedHomeFragment::class.java, { activity: Activity -> FeaturedBottomTabView(activity) })
        }

        /**
         * Observes risk update event.
         */
        override fun observeRisk(activity: AppCompatActivity) {
            // Emissions whose level() equals the previous one are dropped, so a page opens only
            // when the level changes. flowOn(Dispatchers.Main) also covers the upstream onEach, so
            // navigation runs on the main thread. lifecycleScope cancels the collection when the
            // activity is destroyed.
            RiskManager.instance.getState().flow
                .distinctUntilChangedBy { it.level() }
                .onEach { rr: RiskResult ->
                    if (rr.isHighRisk()) openFeaturedPage(activity) else openOtherPage(activity)
                }.flowOn(Dispatchers.Main).launchIn(activity.lifecycleScope)
        }

    }

}

class FeaturedBottomTabView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MainBottomTabView(context, attrs, defStyleAttr) {

    /**
     * Matches FeaturedTabProvider.tabTarget, so the view and the provider agree on the Home tab.
     */
    override val target: MainTab get() {
        return MainTab.Home
    }

    /**
     * Returns theme attribute ids (R.attr), not drawable ids.
     */
    override fun getIcon(): Int {
        return R.attr.u1
    }

    override fun getHoverIcon(): Int {
        return R.attr.u2
    }

    override fun getText(): Int {
        return R.string.yj
    }

}

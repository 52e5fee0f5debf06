/*
 * Registers the subscription feature's bottom tab when the app starts. initApp runs the
 * interface's default setup first, then stores the Application, then hands a
 * SubscriptionBottomTabProvider to AppCallbackRegistry. The provider targets MainTab.Subscription
 * and describes the tab as a triple: the tab, the fragment class it hosts and a factory for its
 * view.
 */
package com.altezo.official.module.subscription_impl.init

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ana.TabState
import aur.AppHolder.AppCallbackRegistry
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.bottom_tab_interface.IBottomTabProvider
import com.altezo.official.module.subscription_impl.wrapper.SubscriptionWrapperFragment
import kotlinx.coroutines.flow.MutableStateFlow

class SubscriptionApp : IBusinessAppInitializer {

    companion object {
        @JvmField
        var application: Application? = null
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        application = app
        AppCallbackRegistry.register(SubscriptionBottomTabProvider())
    }

    class SubscriptionBottomTabProvider : IBottomTabProvider {

        override fun getTarget(): MainTab = MainTab.Subscription

        /**
         * The third element is a factory, so each call builds a new SubscriptionBottomTabView for
         * the Activity passed in.
         */
        override fun getTabInfo(): Triple<MainTab, Class<out Fragment>, (Activity) -> View?> {
            return Triple(
                getTarget(),
                SubscriptionWrapperFragment::class.java,
                {
                    SubscriptionBottomTabView(it)
                }
            )
        }

        override fun onAttach(activity: AppCompatActivity) {

        }

        override fun onDetach(activity: AppCompatActivity) {

        }

        private val stateFlow = MutableStateFlow(TabState())
        /**
         * Exposes the MutableStateFlow itself rather than a read-only view, so holders of this
         * property can also emit.
         */
        val stateFlow_subscription get() = stateFlow

        // Both arguments are ignored; a fresh state is only emitted when it is valid
        private val onStateChanged: (String, String) -> Unit = { _, _ ->
            val newState = TabState()
            if (newState.isValid()) {
                stateFlow_subscription.tryEmit(newState)
            }
        }

    }

}

/*
 * Initializes the music business module: initApp keeps the Application in a companion and
 * registers a bottom-tab entry for the music tab. When that entry is attached to an activity, it
 * registers a listener for the "music"/"entrance" config and resets its feature state. It then
 * combines the feature state with the risk flow to show or hide the tab in that activity. onDetach
 * unregisters the same listener object, so attach must come before detach for the pair to match.
 */
package com.altezo.official.module.music_impl.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import musicfunc.MusicFuncState
import aur.AppHolder
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.config_interface.ConfigHolder
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.bottom_tab_interface.BottomTabEntry
import com.altezo.official.module.music_impl.MusicFragment
import com.altezo.official.module.risk_interface.RiskManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class MusicApp : IBusinessAppInitializer {

    companion object {

        /**
         * Reading this before initApp has run throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    override fun getAppCallConfig(): AppCallConfig {
        return super.getAppCallConfig()
    }

    override fun attachContext(context: Context) {
        super.attachContext(context)
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        // Qualified with Companion because the parameter named app shadows the companion property.
        Companion.app = app
        AppHolder.AppCallbackRegistry.register(
            MusicTabEntry()
        )
    }

    private class MusicTabEntry : BottomTabEntry {

        private val tabType = MainTab.Music

        /**
         * A StateFlow never suspends on tryEmit, so emits from the config listener and from
         * onAttach always succeed.
         */
        private val musicFuncState = MutableStateFlow(MusicFuncState())

        override fun getMainTab(): MainTab {
            return tabType
        }

        fun getMusicFuncState(): MutableStateFlow<MusicFuncState> {
            return musicFuncState
        }

        /**
         * Ignores both callback arguments. It builds a fresh state and pushes it only when
         * isChanged() reports a change.
         */
        private val onChange: (String, String) -> Unit = { _, _ ->
            val musicFunc = MusicFuncState()
            if (musicFunc.isChanged()) {
                getMusicFuncState().tryEmit(musicFunc)
            }
        }

        fun getOnChange(): (String, String) -> Unit {
            return onChange
        }

        /**
         * The function reference matches the (Activity) -> View? slot, so the tab view is built
         * from the hosting activity.
         */
        override fun getTabConfig(): Triple<MainTab, Class<out Fragment>, (Activity) -> View?> {
            return Triple(
                getMainTab(),
                MusicFragment::class.java,
                BottomTabViewFactory::createView
            )
        }

        override fun onAttach(activity: AppCompatActivity) {
            // Runs in GlobalScope on IO, outside the activity lifecycle, so registration may
            // finish after the combined flow below has started.
            GlobalScope.launch(Dispatchers.IO) {
                ConfigHolder.Instance.getManager().register(
                    configGroup = "music",
                    configKey = "entrance",
                    listener = getOnChange()
                )
            }
            // Gives the combine below a freshly read feature state to start from.
            musicFuncState.tryEmit(MusicFuncState())

            // combine waits until both flows have a value. The tab is shown only when risk has
            // passed and the feature is available. distinctUntilChanged avoids repeating a hide or
            // show: true, true, false triggers only show, then hide.
            combine(
                flow = getMusicFuncState(),
                flow2 = RiskManager.getManager().getRiskFlow(),
                transform = { musicFunc, currentState ->
                    currentState.isPassed() && musicFunc.isAvailable()
                }
            ).distinctUntilChanged()
                .onEach {
                    if (!it) {
                        onActivityHidden(activity)
                    } else {
                        onActivityShown(activity)
                    }
                }.flowOn(Dispatchers.Main)
                .launchIn(activity.lifecycleScope)
        }

        override fun onDetach(activity: AppCompatActivity) {
            // Passes the same onChange object given to register, so the listener can be matched
            // for removal.
            ConfigHolder
                .Instance
                .getManager()
                .unregister(
                    configGroup = "music",
                    configKey = "entrance",
                    listener = onChange
                )
        }

        private object BottomTabViewFactory {
            fun createView(activity: Activity): MusicBottomTabView {
                return MusicBottomTabView(activity)
            }
        }
    }
}

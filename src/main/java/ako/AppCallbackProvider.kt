/*
 * Supplies the bottom-tab provider for the Minimalist tab. Each call to the factory hands out a
 * new provider. Its tab info pairs the tab with its fragment class and a factory for the tab's
 * view, and its risk observer hides or shows the tab as the risk check passes or fails.
 */
package ako

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.altezo.official.module.risk_impl.init.MinimalistBottomTabView
import com.altezo.official.module.risk_impl.minimalist.MinimalistFragment
import com.altezo.official.module.risk_interface.RiskManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** Makes the risk module's tab provider. */
object AppCallbackProvider {

    @JvmStatic
    fun create(): BottomTabProvider = MinimalistTabProvider()

    /** The Minimalist tab: shown only while the app runs in a risk mode, hidden in the normal mode. */
    private class MinimalistTabProvider : BottomTabProvider {

        override fun getTarget(): MainTab = MainTab.Minimalist

        // A triple of the tab, its fragment class and a function that builds the tab's view for a
        // given activity.
        override fun getTabInfo(): MainTabInfo =
            Triple(getTarget(), MinimalistFragment::class.java) { activity: Activity -> MinimalistBottomTabView(activity) }

        override fun observeRisk(activity: AppCompatActivity) {
            // Only a change in the passed flag reaches the callbacks, so repeated risk emissions
            // with the same outcome neither hide nor show the tab again. Collection runs in the
            // activity's lifecycle scope and ends with it.
            RiskManager.getManager().getRiskFlow()
                .map { it.isPassed() }
                .distinctUntilChanged()
                .onEach { if (it) onActivityHidden(activity) else onActivityShown(activity) }
                .launchIn(activity.lifecycleScope)
        }
    }
}

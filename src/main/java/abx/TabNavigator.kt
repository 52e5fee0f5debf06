package abx

import android.os.Bundle
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.TabChangedEvent

/**
 * Opens the main tab a route names: it becomes the selected tab, whose page the bottom tab bar
 * shows. A tab that is already selected stays as it is.
 */
class TabNavigator private constructor() {

    private val pendingParams = HashMap<MainTab, Bundle>()

    fun navigate(uri: String, params: Bundle?) {
        val tab = MainTab.fromRoute(uri) ?: return
        params?.let { pendingParams[tab] = it }
        if (MainBottomEventBus.selectedTab().value != tab) {
            MainBottomEventBus.select(tab)
            MainBottomEventBus.events().tryEmit(TabChangedEvent(tab))
        }
    }

    /** The arguments a navigation left for [tab]'s page, once. */
    fun takeParams(tab: MainTab): Bundle? = pendingParams.remove(tab)

    companion object {
        @JvmStatic
        val instance = TabNavigator()
    }
}

package com.tornero.altezo.official.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import abx.TabNavigator
import aqn.DataBindingConfig
import aur.AppHolder.AppCallbackRegistry
import com.altezo.official.base_impl.main_bottom.MainBottomEvent
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import com.altezo.official.base_impl.main_bottom.TabReselectEvent
import com.altezo.official.base_impl.main_bottom.TabSelectEvent
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's tabs, on a host that sets up MainViewModel and activity_home as MainActivity
 * does; the tab modules' providers are stood in for by two registered here.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTabsTest {

    class Host : MVVMActivity<MainViewModel>() {
        override fun createMainViewModel() = getViewModel(MainViewModel::class.java).also {
            it.fragmentManager = supportFragmentManager
        }

        override fun createDataBindingConfig() =
            DataBindingConfig(R.layout.activity_home, 145).addBindingParam(45, supportFragmentManager)
    }

    open class Page : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            TextView(inflater.context).apply { text = this@Page.javaClass.simpleName }
    }

    class HomePage : Page()
    class TrendingPage : Page()

    class TabView(context: Context, private val tab: MainTab) : MainBottomTabView(context, null, 0) {
        override val target: MainTab get() = tab
        override fun getIcon() = android.R.drawable.star_off
        override fun getHoverIcon() = android.R.drawable.star_on
        override fun getText() = R.string.app_name
    }

    class Provider(private val tab: MainTab, private val page: Class<out Fragment>) : BottomTabProvider {
        override fun getTarget() = tab
        override fun getTabInfo(): MainTabInfo = Triple(tab, page) { activity: Activity -> TabView(activity, tab) }
    }

    companion object {
        // Registered once per process, as the tab modules' start classes do; Trending first on purpose.
        private val providers by lazy {
            AppCallbackRegistry.register(Provider(MainTab.Trending, TrendingPage::class.java))
            AppCallbackRegistry.register(Provider(MainTab.Home, HomePage::class.java))
        }
    }

    private val events = mutableListOf<MainBottomEvent>()

    @Before
    fun registerProviders() {
        providers
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
    }

    private fun launch(): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.lifecycleScope.launch { MainBottomEventBus.events().collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    private fun Host.tabBar(): LinearLayout = findViewById(R.id.tab_bar)

    private fun Host.pageShown(name: String): Boolean {
        fun find(v: View): TextView? = when (v) {
            is TextView -> v.takeIf { it.text == name }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(findViewById(R.id.main_tab_container))?.isShown == true
    }

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMainScreenShowsOneTabPerProviderInTabOrderWithTheFirstOpen() {
        val host = launch()
        // The modules' own tabs, registered when the app starts, follow these two in tab order.
        val tabs = (0 until host.tabBar().childCount).map { host.tabBar().getChildAt(it) }.filterIsInstance<TabView>().map { it.target }
        assertEquals(listOf(MainTab.Home, MainTab.Trending), tabs)
        assertEquals("AlteZo", host.tabBar().getChildAt(0).findViewById<TextView>(R.id.tab_text).text.toString())
        assertEquals(MainTab.Home, MainBottomEventBus.selectedTab().value)
        assertTrue(host.pageShown("HomePage"))
    }

    @Test
    fun tappingAnotherTabSelectsItAndShowsItsPage() {
        val host = launch()
        tap(host.tabBar().getChildAt(1))
        assertTrue(events.first() is TabSelectEvent)
        assertEquals(MainTab.Trending, events.first().tab())
        assertEquals(MainTab.Trending, MainBottomEventBus.selectedTab().value)
        assertTrue(host.pageShown("TrendingPage"))
        assertFalse(host.pageShown("HomePage"))
    }

    @Test
    fun tappingTheSelectedTabAgainIsAReselect() {
        val host = launch()
        tap(host.tabBar().getChildAt(0))
        assertTrue(events.single() is TabReselectEvent)
        assertEquals(MainTab.Home, events.single().tab())
        assertEquals(MainTab.Home, MainBottomEventBus.selectedTab().value)
        assertTrue(host.pageShown("HomePage"))
    }
}

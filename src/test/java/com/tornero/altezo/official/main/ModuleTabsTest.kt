package com.tornero.altezo.official.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import appinit.AppHelper
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.base_impl.main_bottom.MainBottomEvent
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.TabReselectEvent
import com.altezo.official.base_impl.main_bottom.TabSelectEvent
import com.altezo.official.module.risk_interface.RiskManager
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The tabs the music, shorts, me, fission and risk modules register, on the launcher's main screen. */
@RunWith(RobolectricTestRunner::class)
class ModuleTabsTest {

    private val ours = listOf("Music", "Shorts", "Me", "Coins", "Minimalist")
    private val events = mutableListOf<MainBottomEvent>()

    @After
    fun normalMode() = RiskManager.instance.setMode(RiskManager.MODE_NORMAL)

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        (activity as MainActivity).lifecycleScope.launch { MainBottomEventBus.events().collect { events += it } }
        idle()
        return activity
    }

    /** Caches the remote config's "music" section and loads it, as a start with that config does. */
    private fun cacheMusicEntrance(open: Boolean) {
        fun onInitThread(block: () -> Unit) = FutureTask(block).also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        onInitThread { ConfigDatabase.instance.getConfigDao().insert(SectionEntity("music", "{\"entrance\":$open}", 0L)) }
        ConfigInitializer.initialize("app")
        onInitThread { }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.tabs(): Map<String, View> {
        val bar = findViewById<LinearLayout>(R.id.tab_bar)
        return (0 until bar.childCount).map { bar.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tab_text).text.toString() }
            .filterKeys { it in ours }
    }

    private fun Activity.pageShown(label: String): Boolean {
        fun find(v: View): Boolean = when (v) {
            is TextView -> v.text == label && v.isShown
            is ViewGroup -> (0 until v.childCount).any { find(v.getChildAt(it)) }
            else -> false
        }
        return find(findViewById(R.id.main_tab_container))
    }

    private fun tap(view: View?) {
        view!!.performClick()
        idle()
    }

    @Test
    fun theModulesTabsShowInTheNormalModeAndATapOpensTheTabsPage() {
        val main = launch()
        assertEquals(listOf("Music", "Shorts", "Me", "Coins"), main.tabs().keys.toList())
        tap(main.tabs()["Shorts"])
        assertEquals(MainTab.Shorts, MainBottomEventBus.selectedTab().value)
        assertTrue(main.pageShown("Shorts"))
        tap(main.tabs()["Me"])
        assertTrue(main.pageShown("Me"))
        assertFalse(main.pageShown("Shorts"))
        events.clear()
        tap(main.tabs()["Coins"])
        tap(main.tabs()["Coins"])
        val taps = events.filter { it is TabSelectEvent || it is TabReselectEvent }
        assertEquals(listOf(TabSelectEvent::class.java, TabReselectEvent::class.java), taps.map { it.javaClass })
        assertTrue(taps.all { it.tab() == MainTab.Coins })
        assertEquals(MainTab.Coins, MainBottomEventBus.selectedTab().value)
        assertTrue(main.pageShown("Coins"))
    }

    @Test
    fun inARiskModeTheMinimalistTabShowsAndTheMusicTabIsHidden() {
        RiskManager.instance.setMode("risk")
        val main = launch()
        assertEquals(listOf("Shorts", "Me", "Coins", "Minimalist"), main.tabs().keys.toList())
        tap(main.tabs()["Minimalist"])
        assertTrue(main.pageShown("Minimalist"))
        RiskManager.instance.setMode(RiskManager.MODE_NORMAL)
        idle()
        assertEquals(listOf("Music", "Shorts", "Me", "Coins"), main.tabs().keys.toList())
    }

    @Test
    fun theMusicTabIsHiddenWhenTheConfigClosesItsEntrance() {
        cacheMusicEntrance(false)
        try {
            assertEquals(listOf("Shorts", "Me", "Coins"), launch().tabs().keys.toList())
        } finally {
            cacheMusicEntrance(true)
        }
    }
}

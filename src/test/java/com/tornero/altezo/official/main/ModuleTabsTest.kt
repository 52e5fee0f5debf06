/*
 * Under Robolectric, checks which module tabs (music, shorts, me, coins, minimalist) appear in the
 * launcher's bottom bar and what a tap on them shows. It also checks how the risk mode and the
 * music config's entrance flag change that set. `launch` builds the activity, collects
 * MainBottomEventBus events into `events` and drains the main looper. `tabs` identifies buttons by
 * their view class rather than by label, and `cacheMusicEntrance` writes the music section on the
 * init executor and reloads the config. `close` destroys the activity and resets the risk mode, so
 * neither leaks into the next test.
 */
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
import com.altezo.official.module.fission_impl.init.CoinsBottomTabView
import com.altezo.official.module.me_impl.init.MeBottomTabView
import com.altezo.official.module.music_impl.init.MusicBottomTabView
import com.altezo.official.module.risk_impl.init.MinimalistBottomTabView
import com.altezo.official.module.shorts_impl.init.ShortsBottomTabView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The tabs the music, shorts, me, fission and risk modules register, on the launcher's main screen. */
@RunWith(RobolectricTestRunner::class)
class ModuleTabsTest {

    private val ours = listOf(MainTab.Music, MainTab.Shorts, MainTab.Me, MainTab.Coins, MainTab.Minimalist)
    private val events = mutableListOf<MainBottomEvent>()

    /**
     * Set by launch so close can destroy the activity.
     */
    private var controller: ActivityController<*>? = null

    @After
    fun close() {
        controller?.destroy()
        // Lets the screen's collectors finish, which frees their places on the app-wide flows.
        shadowOf(Looper.getMainLooper()).idle()
        // Reset after destroy as well, since a test may fail before restoring its own mode.
        RiskManager.instance.setMode(RiskManager.MODE_NORMAL)
    }

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs the activity to resumed, and the controller is kept for close.
        val activity = Robolectric.buildActivity(cls, intent).setup().also { controller = it }.get()
        (activity as MainActivity).lifecycleScope.launch { MainBottomEventBus.events().collect { events += it } }
        idle()
        return activity
    }

    /** Caches the remote config's "music" section and loads it, as a start with that config does. */
    private fun cacheMusicEntrance(open: Boolean) {
        // Runs block on the init executor and waits at most 10 seconds, rethrowing a failure as
        // ExecutionException or a hang as TimeoutException.
        fun onInitThread(block: () -> Unit) = FutureTask(block).also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        // Stores JSON such as {"entrance":false} under the "music" key.
        onInitThread { ConfigDatabase.instance.getConfigDao().insert(SectionEntity("music", "{\"entrance\":$open}", 0L)) }
        ConfigInitializer.initialize("app")
        // An empty task waits out work that initialize queued on the executor, as long as that
        // executor runs tasks in order.
        onInitThread { }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The bar's buttons of these modules' tabs, by tab, in bar order. */
    private fun Activity.tabs(): Map<MainTab, View> {
        // Matches exact view classes, so a subclass of one of these views would not be recognised.
        val views: Map<Class<*>, MainTab> = mapOf(
            MusicBottomTabView::class.java to MainTab.Music, ShortsBottomTabView::class.java to MainTab.Shorts,
            MeBottomTabView::class.java to MainTab.Me, CoinsBottomTabView::class.java to MainTab.Coins,
            MinimalistBottomTabView::class.java to MainTab.Minimalist
        )
        val bar = findViewById<LinearLayout>(R.id.tab_bar)
        // mapNotNull drops other modules' buttons, and toMap keeps insertion order, so the keys
        // list the tabs in bar order.
        return (0 until bar.childCount).map { bar.getChildAt(it) }
            .mapNotNull { view -> views[view.javaClass as Class<*>]?.let { it to view } }.toMap()
    }

    private fun Activity.pageShown(label: String): Boolean {
        // True if any TextView with the label is shown anywhere in the container, not just the
        // first one found.
        fun find(v: View): Boolean = when (v) {
            is TextView -> v.text == label && v.isShown
            is ViewGroup -> (0 until v.childCount).any { find(v.getChildAt(it)) }
            else -> false
        }
        return find(findViewById(R.id.main_tab_container))
    }

    private fun tap(view: View?) {
        // A tab missing from the bar makes this throw NullPointerException, which fails the test
        // at the tap.
        view!!.performClick()
        idle()
    }

    @Test
    fun theModulesTabsShowInTheNormalModeAndATapOpensTheTabsPage() {
        val main = launch()
        // In the normal mode four of these tabs show and Minimalist is absent.
        assertEquals(listOf(MainTab.Music, MainTab.Shorts, MainTab.Me, MainTab.Coins), main.tabs().keys.toList())
        tap(main.tabs()[MainTab.Shorts])
        assertEquals(MainTab.Shorts, MainBottomEventBus.selectedTab().value)
        // Selecting Shorts must show shorts_pager; moving on to Me must hide it again.
        assertTrue(main.findViewById<View>(R.id.shorts_pager).isShown)
        tap(main.tabs()[MainTab.Me])
        assertTrue(main.pageShown("Me"))
        assertFalse(main.findViewById<View>(R.id.shorts_pager).isShown)
        // Clearing here leaves only the events caused by the two Coins taps.
        events.clear()
        tap(main.tabs()[MainTab.Coins])
        tap(main.tabs()[MainTab.Coins])
        // Other event kinds may also arrive, so only select and reselect are compared: a select on
        // the first tap and a reselect on the second.
        val taps = events.filter { it is TabSelectEvent || it is TabReselectEvent }
        assertEquals(listOf(TabSelectEvent::class.java, TabReselectEvent::class.java), taps.map { it.javaClass })
        assertTrue(taps.all { it.tab() == MainTab.Coins })
        assertEquals(MainTab.Coins, MainBottomEventBus.selectedTab().value)
        assertTrue(main.pageShown("Coins"))
    }

    @Test
    fun inARiskModeTheMinimalistTabShowsAndTheMusicTabIsHidden() {
        // Set before launch so the bar is first built in risk mode; close resets it if an
        // assertion fails.
        RiskManager.instance.setMode("risk")
        val main = launch()
        assertEquals(listOf(MainTab.Shorts, MainTab.Me, MainTab.Coins, MainTab.Minimalist), main.tabs().keys.toList())
        tap(main.tabs()[MainTab.Minimalist])
        assertEquals(MainTab.Minimalist, MainBottomEventBus.selectedTab().value)
        // Switching back while the screen is open must rebuild the bar after idle, with Music back
        // and Minimalist gone.
        RiskManager.instance.setMode(RiskManager.MODE_NORMAL)
        idle()
        assertEquals(listOf(MainTab.Music, MainTab.Shorts, MainTab.Me, MainTab.Coins), main.tabs().keys.toList())
    }

    @Test
    fun theMusicTabIsHiddenWhenTheConfigClosesItsEntrance() {
        // A closed entrance is cached before launch; finally caches it open again so later tests
        // see Music.
        cacheMusicEntrance(false)
        try {
            assertEquals(listOf(MainTab.Shorts, MainTab.Me, MainTab.Coins), launch().tabs().keys.toList())
        } finally {
            cacheMusicEntrance(true)
        }
    }
}

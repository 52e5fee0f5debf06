/*
 * Starts the launcher activity under Robolectric and checks its bottom tab bar. It covers the
 * labels and their order, the icons and the selected tab, and the page shown after a tap. It also
 * covers select versus reselect events and the return to Home when a risk mode is set. `launch`
 * builds the activity, collects MainBottomEventBus events into `events` through the activity's
 * lifecycleScope, and drains the main looper. The helpers find bar buttons by their tab_text label
 * and search the tab container for a page's label. Home is selected before each test because tab
 * state is process-wide, and the activity is destroyed after each test.
 */
package com.tornero.altezo.official.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import abx.TabNavigator
import com.altezo.official.base_impl.main_bottom.MainBottomEvent
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.TabReselectEvent
import com.altezo.official.base_impl.main_bottom.TabSelectEvent
import com.altezo.official.module.risk_interface.RiskManager
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's bottom tabs as the app starts them: the launcher activity shows the tabs the
 * modules' start classes register, in tab order, with Home open.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTabsTest {

    /**
     * The expected labels in bar order; the bar may hold other modules' tabs, which the checks
     * filter out.
     */
    private val tabs = listOf("Home", "Trending", "Search", "Subscriptions", "Library")
    /**
     * Filled by the collector started in launch; JUnit makes a new test instance, and so a fresh
     * list, for each test.
     */
    private val events = mutableListOf<MainBottomEvent>()

    private var controller: ActivityController<*>? = null

    /** A main screen left open would go on following the app-wide tab and risk state. */
    @After
    fun close() {
        controller?.destroy()
        // Lets the screen's collectors finish, which frees their places on the app-wide flows.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun startOnHome() {
        // The selected tab outlives an activity, and so a test, in this process.
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
    }

    private fun launch(): AppCompatActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs the activity to resumed; the kept controller lets close destroy it.
        val activity = Robolectric.buildActivity(launcher, intent).setup().also { controller = it }.get() as AppCompatActivity
        // The collector is tied to the activity's lifecycleScope, so destroying the activity
        // cancels it.
        activity.lifecycleScope.launch { MainBottomEventBus.events().collect { events += it } }
        // Draining lets the collector start and lets work posted during setup run before the views
        // are inspected.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun Activity.buttons(): List<Pair<String, View>> {
        // Each bar child is read as a button whose tab_text view holds its label; a child without
        // one would throw on .text.
        val bar = findViewById<LinearLayout>(R.id.tab_bar)
        return (0 until bar.childCount).map { bar.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tab_text).text.toString() to it }
    }

    /**
     * first throws NoSuchElementException when no button carries the label.
     */
    private fun Activity.button(label: String): View = buttons().first { it.first == label }.second

    private fun Activity.pageShown(label: String): Boolean {
        // Depth-first; returns the first TextView with exactly this label, and only that view's
        // visibility decides the result.
        fun find(v: View): TextView? = when (v) {
            is TextView -> v.takeIf { it.text == label }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // isShown needs the view and every ancestor to be visible.
        return find(findViewById<View>(R.id.main_tab_container))?.isShown == true
    }

    /** The Home page shows its strip of the site's tabs. */
    private fun Activity.homeShown(): Boolean = findViewById<View>(R.id.top_tabs)?.isShown == true

    private fun tap(view: View) {
        // The click listener runs at once; idling then runs what it posted to the main thread,
        // including the collector's work.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMainScreenShowsTheModulesTabsInTabOrderWithHomeOpen() {
        val activity = launch()
        // Filtering to the five labels checks their relative order, not the bar's full contents.
        assertEquals(tabs, activity.buttons().map { it.first }.filter { it in tabs })
        // The message names the tab whose icon drawable is missing.
        tabs.forEach { assertNotNull(it, activity.button(it).findViewById<ImageView>(R.id.tab_icon).drawable) }
        assertEquals(MainTab.Home, MainBottomEventBus.selectedTab().value)
        assertTrue(activity.homeShown())
    }

    @Test
    fun tappingATabSelectsItAndShowsItsPage() {
        val activity = launch()
        tap(activity.button("Library"))
        // Only the first event seen after launch is checked.
        assertTrue(events.first() is TabSelectEvent)
        assertEquals(MainTab.Library, MainBottomEventBus.selectedTab().value)
        assertTrue(activity.pageShown("Library"))
        assertFalse(activity.homeShown())
    }

    @Test
    fun tappingTheSelectedTabAgainIsAReselect() {
        val activity = launch()
        tap(activity.button("Home"))
        // single() needs exactly one event, so tapping the already selected Home must give a
        // reselect and nothing else.
        assertTrue(events.single() is TabReselectEvent)
        assertEquals(MainTab.Home, MainBottomEventBus.selectedTab().value)
        assertTrue(activity.homeShown())
    }

    @Test
    fun aRiskModeOpensHome() {
        val activity = launch()
        // Leaving Home first makes the later return to Home observable.
        tap(activity.button("Search"))
        try {
            // A mode other than MODE_NORMAL is expected to bring the screen back to Home once the
            // looper runs the screen's reaction.
            RiskManager.instance.setMode("risky")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(MainTab.Home, MainBottomEventBus.selectedTab().value)
            assertTrue(activity.homeShown())
        } finally {
            // RiskManager's mode is process-wide and changes which tabs later tests see, so it is
            // reset even when an assertion fails.
            RiskManager.instance.setMode(RiskManager.MODE_NORMAL)
        }
    }
}

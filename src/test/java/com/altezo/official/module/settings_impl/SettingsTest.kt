/*
 * Drives the settings screens under Robolectric as a user would. Each test reaches OTSTActivity
 * either through SettingsInterface.open or through the main activity, then finds shown views by
 * their text, taps their clickable parent and drains the main looper. start reads the activity's
 * intent off the application's started-activity queue, so the request must already have been made
 * when it is called. Every controller it builds is kept in pages and destroyed newest first after
 * the test. Results are checked in the stores and providers the screens write to, and in what a
 * page shows after going back to it.
 */
package com.altezo.official.module.settings_impl

import alq.TextSettings
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import appinit.AppHelper
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.module.search_interface.SearchService
import com.altezo.official.module.settings_impl.debug.DebugAccess
import com.altezo.official.module.settings_impl.debug.entrance.DebugEntranceDialog
import com.altezo.official.module.settings_impl.options.OptionsViewModel
import com.altezo.official.module.settings_impl.options.SettingsDebugItem
import com.altezo.official.module.settings_interface.SettingsInterface
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import settings.SettingsProvider
import developer.DeveloperMode
import historystore.HistoryStore
import org.robolectric.shadows.ShadowAlertDialog
import settingsstore.PlayerSettings
import java.time.Duration
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The settings pages, opened as the program opens them and used by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class SettingsTest {

    /**
     * The Robolectric application; start reads the started intents recorded on it, and the stores
     * under test are looked up with it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every activity controller built during a test, in build order, so close can destroy them in
     * reverse.
     */
    private val pages = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // The newest controllers are destroyed first, so a settings page started from the main
        // activity goes before the main activity itself. The idle afterwards runs whatever the
        // teardown posted.
        pages.reversed().forEach { it.destroy() }
        idle()
    }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock; delayed tasks
     * stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves the main looper's clock forward by ms and runs the tasks that fall due on the way. The
     * tests use this to space taps in time and to let delayed work run.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Settings opened with the intent the Me page's Settings row builds (the activity by its name). */
    private fun openSettings(): OTSTActivity {
        SettingsInterface.open(app)
        return start()
    }

    /** Starts the settings activity the app asked for. */
    private fun start(): OTSTActivity {
        // Pops started intents until one names OTSTActivity, discarding any before it. The
        // sequence ends at the first null from nextStartedActivity, and first then throws, so the
        // activity must have been requested before this is called.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == OTSTActivity::class.java.name }
        // setup takes the activity through create, start and resume. The controller is recorded
        // for close, and the idle lets the first page's fragment work finish before the activity
        // is returned.
        return Robolectric.buildActivity(OTSTActivity::class.java, intent).setup().also { pages += it }.get().also { idle() }
    }

    /**
     * The page on top of the settings navigation host, taken as the primary navigation fragment of
     * its child manager; the !! fails the test when none is set.
     */
    private fun page(settings: OTSTActivity): Fragment =
        (settings.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Depth-first search, in child order, for the first TextView whose whole text equals text.
     * isShown checks every ancestor, so a label inside a hidden group never matches.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view with [text], as a user would (its clickable parent takes the tap). */
    private fun tap(settings: OTSTActivity, text: String) {
        // Fails with a message naming the text when no shown view carries it.
        var view: View? = find(settings.window.decorView, text) ?: error("nothing shows $text")
        // Climbs from the label to its nearest clickable ancestor, since the row rather than its
        // text view takes the click. With none the loop ends at null and the !! below throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /**
     * Reads the switch in the label's own row: the label's direct parent must hold the
     * settings_item_switch view, or a !! throws.
     */
    private fun switchOf(settings: OTSTActivity, text: String): Boolean =
        ((find(settings.window.decorView, text)!!.parent as ViewGroup).findViewById<CompoundButton>(R.id.settings_item_switch))!!.isChecked

    @Test
    fun theSearchBarsMoreButtonOpensTheNotificationSettings() {
        // A launch intent carrying key_open_search_bar_setting. The settings activity it leads to
        // is then picked up by start.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("key_open_search_bar_setting", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { pages += it }
        // Robolectric does not give window focus by itself, so the test grants it here before
        // draining the looper.
        main.get().onWindowFocusChanged(true)
        idle()
        val settings = start()
        // The launch should land straight on the notification page rather than on the settings
        // root.
        assertEquals(R.id.notificationSettingsFragment, NavHostFragment.findNavController(page(settings)).currentDestination!!.id)
        tap(settings, "Quick search bar")
        assertTrue(switchOf(settings, "Quick search bar"))
        // Turning the switch on should start the search-bar service, read back from the
        // application's started-service queue.
        assertEquals("com.altezo.official.module.search_impl.search_bar.OTSBARService", shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun aGeneralSwitchIsStoredAndShownAgain() {
        val settings = openSettings()
        tap(settings, "General")
        // The toggle starts off, so only the tap below can have turned it on.
        assertFalse(SettingsProvider.getInstance(app).keepScreenOnToggle.enabled)
        tap(settings, "Keep the screen on")
        assertTrue(SettingsProvider.getInstance(app).keepScreenOnToggle.enabled)
        // Going back and opening General again rebuilds the row, so the switch must be drawn from
        // the stored value.
        settings.onBackPressed()
        idle()
        tap(settings, "General")
        assertTrue(switchOf(settings, "Keep the screen on"))
    }

    @Test
    fun anOptionPickedIsStoredAndTheOldOneUnchecked() {
        val settings = openSettings()
        tap(settings, "General")
        tap(settings, "Video quality")
        // The options page's view model holds the rows. icon below casts each row to
        // SettingsDebugItem and uses single, which throws when no row, or more than one, has that
        // value.
        val options = (page(settings) as com.altezo.official.base_impl.mvvm.MvvmFragment).mainViewModel as OptionsViewModel
        fun icon(value: String) = options.itemsLiveData.value!!.map { it as SettingsDebugItem }.single { it.value == value }.checkIcon
        // Before any pick, auto is the row showing ait.
        assertEquals(R.drawable.ait, icon("auto"))
        later(400)
        tap(settings, "720p")
        assertEquals("720p", PlayerSettings.videoQuality().get())
        assertEquals(R.drawable.ait, icon("720p"))
        // The old option is un-checked 100 ms later, off the main thread.
        repeat(100) { if (icon("auto") != R.drawable.ai0) { Thread.sleep(10); idle() } }
        // The loop above polls at most 100 times, sleeping 10 ms of real time between polls, so
        // auto has about one second to switch to ai0.
        assertEquals(R.drawable.ai0, icon("auto"))
        settings.onBackPressed()
        idle()
        // Back on the previous page, 720p is shown there, taken from the stored choice.
        assertNotNull(find(settings.window.decorView, "720p"))
    }

    @Test
    fun nineFastTapsOnTheTitleAskForThePasswordAndAWrongOneUnlocksNothing() {
        val settings = openSettings()
        // The clock moves a full second before the first tap, well clear of the 100 ms spacing
        // used between taps.
        later(1000)
        tap(settings, "Settings")
        // Eight more taps, each 100 ms after the last, make nine in all. After them no entrance
        // dialog exists yet; the tenth tap below, again 100 ms later, brings it up.
        repeat(8) { later(100); tap(settings, "Settings") }
        // The dialog is looked up with its class name as the fragment tag, so this is null while
        // it is not added.
        fun entrance() = settings.supportFragmentManager.findFragmentByTag(DebugEntranceDialog::class.java.name) as DebugEntranceDialog?
        assertNull(entrance())
        later(100)
        tap(settings, "Settings")
        // requireView fails the test if the dialog has no view yet.
        val dialog = entrance()!!.requireView()
        dialog.findViewById<EditText>(R.id.debug_password).setText("wrong")
        dialog.findViewById<View>(R.id.debug_confirm).performClick()
        idle()
        // A wrong password leaves developer mode locked and no Debug row on the page.
        assertFalse(DeveloperMode.isUnlocked())
        assertNull(find(settings.window.decorView, "Debug"))
        // Back on the settings page from another, the dialog does not open again.
        entrance()!!.dismiss()
        // Opening General and going back returns to this page, and the entrance dialog must stay
        // closed.
        tap(settings, "General")
        settings.onBackPressed()
        idle()
        assertNull(entrance())
    }

    @Test
    fun editingKeepsSaveOffUntilTheTextChangesThenStoresIt() {
        val settings = openSettings()
        tap(settings, "Content")
        tap(settings, "Name")
        val field = settings.window.decorView.findViewById<TextView>(R.id.editText)!!
        val save = settings.window.decorView.findViewById<Button>(R.id.edit_save)!!
        // With empty text Save is off. The idle lets any posted update reach the button before it
        // is checked.
        field.setText("")
        idle()
        assertFalse(save.isEnabled)
        field.setText("Alex")
        idle()
        assertTrue(save.isEnabled)
        // Saving writes the name to TextSettings.Store and turns Save off again, since the field
        // now matches what is stored.
        save.performClick()
        idle()
        assertEquals("Alex", TextSettings.Store.get()!!.get())
        assertFalse(save.isEnabled)
        settings.onBackPressed()
        idle()
        // The Content page shows the saved name once it is visible again.
        assertNotNull(find(settings.window.decorView, "Alex"))
    }

    @Test
    fun clearingHistoryEmptiesTheSearchAndWatchHistories() {
        // Plain lists hold the histories, and the registered services clear them, so an empty list
        // proves its clear was called.
        val searches = mutableListOf("cats", "news")
        val watched = mutableListOf("v1")
        SearchService.register(object : SearchService {
            override fun clearHistory() = searches.clear()
        })
        HistoryStore.register { watched.clear() }
        val settings = openSettings()
        tap(settings, "History")
        tap(settings, "Clear all history")
        // The confirmation is the latest AlertDialog Robolectric has recorded; its positive button
        // confirms the clear.
        val dialog = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(searches.isEmpty())
        assertTrue(watched.isEmpty())
    }

    @Test
    fun theConfigInfoFilterNarrowsTheGroups() {
        // Runs block on the init executor and waits up to 10 seconds. get rethrows any failure
        // from block, and a timeout fails the test.
        fun onInitThread(block: () -> Unit) = FutureTask(block).also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        onInitThread {
            // Two config sections are stored before ConfigInitializer.initialize reads the
            // database.
            ConfigDatabase.instance.getConfigDao().insert(SectionEntity("ad", """{"interval":30}""", 0L))
            ConfigDatabase.instance.getConfigDao().insert(SectionEntity("push", """{"trending":true}""", 0L))
        }
        ConfigInitializer.initialize("app")
        onInitThread { }
        // Unlocking debug access directly shows the Debug row without the password dialog.
        DebugAccess.unlock()
        val settings = openSettings()
        tap(settings, "Debug")
        tap(settings, "Config")
        tap(settings, "Config info")
        // Moves the clock 600 ms so the page's delayed work has run before the groups are checked.
        later(600)
        assertNotNull(find(settings.window.decorView, "ad"))
        // Typing pu keeps push and drops ad once another 600 ms have passed.
        settings.window.decorView.findViewById<TextView>(R.id.config_filter)!!.setText("pu")
        later(600)
        assertNull(find(settings.window.decorView, "ad"))
        assertNotNull(find(settings.window.decorView, "push"))
    }
}

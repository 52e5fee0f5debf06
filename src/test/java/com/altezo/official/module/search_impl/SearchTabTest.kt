/*
 * Tests the Search tab by opening MainActivity from the launch intent and clicking the tab bar's
 * search view, then typing into the input, pressing the keyboard's Search key and tapping shown
 * text. Expected results come from calling VideoSite directly with the same query, filter and
 * token. The result list holds one item more than the page, for the ad card after the first entry.
 * settle and waitFor give background work and the main looper time between steps, and history
 * reads the search database on a separate thread. Each test first navigates to Home, so every test
 * starts from the same tab.
 */
package com.altezo.official.module.search_impl

import android.app.Notification
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import abx.TabNavigator
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.search_impl.db.SearchDatabase
import com.altezo.official.module.search_impl.init.SearchBottomTabView
import com.altezo.official.module.search_impl.search_bar.OTSBARService
import com.altezo.official.module.search_interface.SearchReporter
import com.altezo.official.module.search_interface.SearchService
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import videosite.SiteChannel
import videosite.VideoSite
import java.time.Duration
import java.util.concurrent.Executors

/** The Search tab, from the main screen: the toolbar, history and suggestions, results and filter. */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {

    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun startOnHome() {
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
    }

    @After
    fun close() {
        // Destroying and then settling lets the teardown's posted work run before the next test.
        controller?.destroy()
        settle()
    }

    /** Lets the main thread run what the site, the history database and the pages posted. */
    private fun settle() = repeat(40) {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until [done], for at most five seconds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (!done()) settle() }
        assertTrue(done())
    }

    private fun openSearch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        settle()
        val main = controller!!.get()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is SearchBottomTabView }.performClick()
        settle()
        return main
    }

    private fun MainActivity.input() = findViewById<EditText>(R.id.et_input)

    /** Types [query], waits as a user does, and presses the keyboard's Search key. */
    private fun MainActivity.search(query: String) {
        input().setText(query)
        // Moves the main looper clock ahead 600 ms, so delayed work posted while typing runs
        // before the Search key is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Calls the input's editor action as the keyboard's Search key would.
        input().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    /** Goes back to editing the query, as a tap on the search box does. */
    private fun MainActivity.edit() {
        // Clearing and then requesting focus raises the focus change that brings the editing view
        // back.
        input().clearFocus()
        input().requestFocus()
        settle()
    }

    private fun MainActivity.results() = findViewById<RecyclerView>(R.id.search_result_list)

    private fun MainActivity.content() = findViewById<RecyclerView>(R.id.search_content_list)

    /** The shown text views of [root], in order. */
    private fun texts(root: View): List<TextView> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.tap(text: String, root: View = window.decorView) {
        // first fails if no shown text matches exactly.
        texts(root).first { it.text.toString() == text }.let { v ->
            var target: View = v
            // Climbs to the nearest clickable ancestor, since the text view itself may not take
            // clicks.
            while (!target.isClickable) target = target.parent as View
            target.performClick()
        }
        settle()
    }

    /** The saved queries, the latest first, once the history's writes are done. */
    private fun history(): List<String> {
        settle()
        // Settles first so pending history writes have had time, then reads on a new executor
        // thread and blocks for the result.
        return Executors.newSingleThreadExecutor().submit<List<String>> {
            SearchDatabase.getDatabase().getSearchDao().getAll().map { it.searchContent }
        }.get()
    }

    @Test
    fun aSubmittedQueryListsTheSitesMatchesAndIsSavedFirstInTheHistory() {
        val main = openSearch()
        main.search("lumen")
        val expected = VideoSite.search("lumen", "", "").body!!
        // The page's entries, and the ad card after the first one.
        waitFor { main.results().adapter!!.itemCount == expected.items.size + 1 }
        assertTrue(main.results().isShown)
        // After a search the result list shows and the content list (history and suggestions) is
        // hidden.
        assertFalse(main.content().isShown)
        assertEquals(expected.items.first().title, texts(main.results()).first { it.id == R.id.title }.text.toString())
        assertEquals("lumen", history().first())
    }

    @Test
    fun theNextPageLoadsWithTheTokenAtTheEndOfTheList() {
        val main = openSearch()
        main.search("game")
        val first = VideoSite.search("game", "", "").body!!
        // The second page is fetched with the first page's nextToken.
        val second = VideoSite.search("game", "", first.nextToken).body!!
        assertTrue(first.hasMore)
        waitFor { main.results().adapter!!.itemCount == first.items.size + 1 }
        // Scrolling to the last item should load the next page, adding that page's entries after
        // the first page and the ad card.
        main.results().scrollToPosition(main.results().adapter!!.itemCount - 1)
        waitFor { main.results().adapter!!.itemCount == first.items.size + 1 + second.items.size }
    }

    @Test
    fun anEmptyQueryIsNotSearched() {
        val main = openSearch()
        val before = history()
        // A query of only spaces leaves the history unchanged, keeps the content list shown, and
        // shows no empty-result view.
        main.search("   ")
        assertEquals(before, history())
        assertTrue(main.content().isShown)
        assertFalse(main.findViewById<View>(R.id.search_pages).let { texts(it).any { t -> t.id == R.id.search_result_empty } })
    }

    @Test
    fun typingListsSuggestionsAfterThePause() {
        val main = openSearch()
        main.input().setText("pixel")
        settle()
        // Before the 600 ms pause has passed, the suggestion is not listed.
        assertTrue(texts(main.content()).none { it.text.toString() == "pixel harbor" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settle()
        assertTrue(texts(main.content()).any { it.text.toString() == "pixel harbor" })
        // Tapping a suggestion searches it and saves it first in the history.
        main.tap("pixel harbor")
        assertTrue(main.results().isShown)
        assertEquals("pixel harbor", history().first())
    }

    @Test
    fun aRemovedHistoryEntryIsGoneAfterTheConfirmationAndClearingEmptiesTheHistory() {
        val main = openSearch()
        main.search("orbit")
        main.edit()
        assertTrue(main.content().isShown)
        // The row is the parent of the history entry's text.
        val row = texts(main.content()).first { it.text.toString() == "orbit" }.parent as View
        row.findViewById<View>(R.id.history_remove).performClick()
        settle()
        // Gathers dialog fragments, including nested ones, leaves out the guide dialog, and
        // expects exactly one.
        val dialog = main.supportFragmentManager.fragments.flatMap { all(it) }
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single { it !is com.altezo.official.module.guide_impl.guide.GuideDialog }
        val dialogView = dialog.requireView()
        // The confirmation message starts with the query followed by a blank line.
        assertTrue(dialogView.findViewById<TextView>(R.id.remove_message).text.startsWith("orbit\n\n"))
        dialogView.findViewById<View>(R.id.remove_confirm).performClick()
        settle()
        // Matching on the history_text id checks only history rows, not other text that reads
        // "orbit".
        assertTrue(texts(main.content()).none { it.text.toString() == "orbit" && it.id == R.id.history_text })
        assertFalse("orbit" in history())

        // The settings' clear-history empties it all through the search service the module registers.
        SearchService.getInstance().clearHistory()
        assertEquals(emptyList<String>(), history())
    }

    private fun all(fragment: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }

    @Test
    fun theHistoryShowsItsFirstEntriesAndAMoreRowThatShowsTheRest() {
        val main = openSearch()
        // Six queries, searched in order.
        val queries = listOf("trail", "kitchen", "speedrun", "piano", "guitar", "news")
        queries.forEach { main.search(it) }
        // Clearing the input and waiting past the pause brings back the history list.
        main.input().setText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        main.edit()
        val shown = texts(main.content()).filter { it.id == R.id.history_text }.map { it.text.toString() }
        // The newest five are shown, latest first, and the sixth row is the More row, so the
        // adapter holds 6 items.
        assertEquals(queries.reversed().take(5), shown)
        assertEquals(6, main.content().adapter!!.itemCount)
        // Scrolling to position 5 binds the More row so it can be tapped.
        main.content().scrollToPosition(5)
        settle()
        main.tap("More search history")
        // After More, the list holds one row for each saved query.
        assertEquals(history().size, main.content().adapter!!.itemCount)
    }

    @Test
    fun aTypeFilterNarrowsTheResultsAndResetBringsThemBack() {
        val main = openSearch()
        main.search("lumen")
        val all = VideoSite.search("lumen", "", "").body!!.items.size + 1
        waitFor { main.results().adapter!!.itemCount == all }
        main.tap("Filter")
        // The tap is scoped to the filter container, because a "Channel" quick chip also shows
        // above the results.
        main.tap("Channel", main.findViewById(R.id.search_filter_container))
        main.tap("Apply")
        // The filter argument names the channel type and relevance sort; the test needs a
        // non-empty set smaller than the unfiltered results.
        val channels = VideoSite.search("lumen", "channel,relevance", "").body!!.items
        assertTrue(channels.isNotEmpty() && channels.size + 1 < all)
        waitFor { main.results().adapter!!.itemCount == channels.size + 1 }
        assertEquals(channels.first().title, texts(main.results()).first { it.id == R.id.title }.text.toString())

        // A channel's Subscribe asks a signed-out user to sign in.
        texts(main.results()).first { it.id == R.id.subscribe }.performClick()
        settle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        main.tap("Filter")
        // Reset brings the list back to the unfiltered count.
        main.tap("Reset")
        waitFor { main.results().adapter!!.itemCount == all }
    }

    @Test
    fun aChannelRowInTheResultsOpensItsChannelPage() {
        val main = openSearch()
        main.search("lumen")
        val items = VideoSite.search("lumen", "", "").body!!.items
        val channel = items.first { it is SiteChannel }
        waitFor { main.results().adapter!!.itemCount == items.size + 1 }
        // Scrolls near the channel's position so its row gets bound.
        main.results().scrollToPosition(items.indexOf(channel) + 1)
        // Read again on each call, since rows are rebound as the list scrolls.
        val row = { texts(main.results()).firstOrNull { it.id == R.id.title && it.text.toString() == channel.title } }
        waitFor { row() != null }
        main.tap(channel.title, row()!!.parent as View)
        waitFor { main.findViewById<TextView>(R.id.channel_title)?.text?.toString() == channel.title }
    }

    @Test
    fun aVideoLinkTheAppSharesSearchedPlaysThatVideo() {
        val main = openSearch()
        // Searching the link of video v03 plays that video.
        main.search(VideoSite.video("v03")!!.url)
        // Skips started activities until it reaches one that carries play_queue_key.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.hasExtra("play_queue_key") }
        assertEquals("v03", opened.getStringExtra("play_queue_key"))
    }

    @Test
    fun aQuickTypeChipAboveTheResultsSearchesThatTypeOnly() {
        val main = openSearch()
        main.search("lumen")
        waitFor { main.results().adapter!!.itemCount == VideoSite.search("lumen", "", "").body!!.items.size + 1 }
        val chips = { texts(main.findViewById(R.id.little_filter_items)) }
        // The quick chips, in this order.
        assertEquals(listOf("All", "Video", "Channel", "Playlist"), chips().map { it.text.toString() })
        chips().first { it.text.toString() == "Channel" }.performClick()
        val channels = VideoSite.search("lumen", "channel,relevance", "").body!!.items
        waitFor { main.results().adapter!!.itemCount == channels.size + 1 }
        // Exactly one chip is selected after the tap.
        assertEquals("Channel", chips().single { it.isSelected }.text.toString())
    }

    @Test
    fun featuresTappedAgainGoBackToDefaultAndVideoOnlyOptionsExcludeChannels() {
        val main = openSearch()
        main.tap("Filter")
        // Choosing Live disables the Channel option; tapping Live again selects Default and
        // enables Channel again.
        main.tap("Live")
        val chip = { text: String -> texts(main.window.decorView).first { it.text.toString() == text } }
        assertTrue(chip("Live").isSelected)
        assertFalse(chip("Channel").isEnabled)
        main.tap("Live")
        assertTrue(chip("Default").isSelected)
        assertFalse(chip("Live").isSelected)
        assertTrue(chip("Channel").isEnabled)
    }

    @Test
    fun theQuickSearchBarSettingPutsUpItsNotificationWhoseTapOpensTheSearchTab() {
        val app = RuntimeEnvironment.getApplication()
        SearchReporter.report(true, true, "setting")
        // Reporting the setting as turned on starts the quick search bar service.
        assertEquals(OTSBARService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val service = Robolectric.buildService(OTSBARService::class.java).create().get()
        val notification: Notification = shadowOf(service).lastForegroundNotification
        // The service's foreground notification uses id 123.
        assertEquals(123, shadowOf(service).lastForegroundNotificationId)
        val open = shadowOf(notification.contentIntent).savedIntent
        // The tap intent carries key_open_search set to true, which makes the main page select the
        // Search tab.
        assertTrue(open.getBooleanExtra("key_open_search", false))
        controller = Robolectric.buildActivity(MainActivity::class.java, open).setup()
        // Window focus is signalled by hand before the selected tab is read.
        controller!!.get().onWindowFocusChanged(true)
        settle()
        assertEquals(MainTab.Search, MainBottomEventBus.selectedTab().value)
        assertNotNull(controller!!.get().findViewById<View>(R.id.et_input))
    }
}

/*
 * Drives the Music tab's Home, Charts and New releases sub-tabs and the music page against
 * VideoSite data. openMusic taps the bottom tab and then a sub-tab by its label. tap climbs to the
 * nearest clickable parent. startedMusicPage turns the intent a tap started into a built
 * MusicDetailActivity. Work the pages do off the main thread is awaited with waitFor, which idles
 * the looper until a condition holds or five seconds pass. Controllers are destroyed in reverse
 * launch order, and the account is signed out after each test.
 */
package com.altezo.official.module.music_impl

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.module.music_detail_impl.page.MusicDetailActivity
import com.altezo.official.module.music_impl.init.MusicBottomTabView
import com.altezo.official.module.playlist_impl.page.playlist_detail.PlaylistDetailFragment
import com.altezo.official.player.PlayerSdk
import com.google.android.material.tabs.TabLayout
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import videosite.VideoSite

/** The Music tab (home, charts, new releases) and the music page, on the video site's stand-in. */
@RunWith(RobolectricTestRunner::class)
class MusicTabTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Reversed so pages started later, such as the music page, are torn down before the main
        // page they came from.
        controllers.reversed().forEach { it.destroy() }
        idle()
        SignInService.signOut()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main thread until [done], for work the pages do off it. */
    private fun waitFor(done: () -> Boolean) {
        // Checks a 5000 ms wall-clock deadline rather than a round count; the final assertTrue
        // reports a timeout as a failure.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        assertTrue(done())
    }

    /** The main page on the Music tab's sub-tab [tab], tapped as a user does. */
    private fun openMusic(tab: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            .also { controllers += it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is MusicBottomTabView }.performClick()
        idle()
        val tabs = main.findViewById<TabLayout>(R.id.music_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == tab }.select()
        idle()
        return main
    }

    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first shown TextView with exactly this text; returns null if
     * there is none.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun Activity.page(): View = findViewById(android.R.id.content)

    /** Taps the view showing [text]; the clickable row around it takes the tap. */
    private fun Activity.tap(text: String) {
        var view: View? = find(page(), text) ?: error("no $text")
        // Climbs by isClickable rather than by click listeners; if no clickable ancestor exists,
        // view becomes null and the !! fails.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /** The music page a tap started, shown once its track and the playlist it plays from loaded. */
    private fun startedMusicPage(tap: () -> Unit): MusicDetailActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains intents that earlier steps left queued, so the intent awaited below comes from
        // this tap.
        while (app.nextStartedActivity != null) continue
        tap()
        // peek leaves the intent queued, so the next line can take it with nextStartedActivity.
        waitFor { app.peekNextStartedActivity()?.component?.className == MusicDetailActivity::class.java.name }
        val page = Robolectric.buildActivity(MusicDetailActivity::class.java, app.nextStartedActivity).setup().also { controllers += it }.get()
        waitFor { page.findViewById<View>(R.id.up_next_title).isShown }
        return page
    }

    @Test
    fun theChartsListTheSitesChartsAndATrackOpensItsMusicPage() {
        val main = openMusic("Charts")
        val shown = texts(main.page())
        // The country selector reads "Global ▾" here, and the charts with an empty country are the
        // ones listed.
        assertTrue(shown.contains("Global ▾"))
        VideoSite.charts().filter { it.country == "" }.forEach { assertTrue(it.title, shown.contains(it.title)) }
        val first = VideoSite.video(VideoSite.charts().first().videos.first())!!
        val page = startedMusicPage { main.tap(first.title) }
        val info = texts(page.page())
        assertEquals(first.title, page.findViewById<TextView>(R.id.music_title).text.toString())
        // The up-next line names the chart the track was tapped in.
        assertTrue(info.contains("Up next: ${VideoSite.charts().first().title}"))
    }

    @Test
    fun playOnTheMusicPageHandsTheChartToThePlayerFromTheTappedTrack() {
        val main = openMusic("Charts")
        val chart = VideoSite.charts().first()
        val second = VideoSite.video(chart.videos[1])!!
        val page = startedMusicPage { main.tap(second.title) }
        page.tap("Play")
        val queue = PlayerSdk.playing().value!!
        // Play queues the whole chart with index 1, the position of the tapped second track.
        assertEquals(chart.videos, queue.videoIds)
        assertEquals(1, queue.index)
        assertNotNull(find(page.page(), "Playing"))
    }

    @Test
    fun anotherCountryShowsItsChartsAndALiveStreamDoesNotPlay() {
        val main = openMusic("Charts")
        main.tap("Global ▾")
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val us = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == "United States" }
        // The item is triggered through the menu by its id, as if it had been chosen from the
        // popup.
        menu.menu.performIdentifierAction(us.itemId, 0)
        idle()
        val shown = texts(main.page())
        assertTrue(shown.contains("United States ▾"))
        VideoSite.charts().filter { it.country == "US" }.forEach { assertTrue(it.title, shown.contains(it.title)) }
        val live = VideoSite.video("v05")!!
        val page = startedMusicPage { main.tap(live.title) }
        // For the video with id v05 the page shows music_error, and Play leaves the player's
        // current value as the very same object.
        waitFor { page.findViewById<View>(R.id.music_error).isShown }
        val playing = PlayerSdk.playing().value
        page.tap("Play")
        assertTrue(PlayerSdk.playing().value === playing)
    }

    @Test
    fun seeAllOpensTheChartsPlaylistPage() {
        val main = openMusic("Charts")
        val chart = VideoSite.charts().first()
        (find(main.page(), chart.title)!!.parent as View).findViewById<View>(R.id.shelf_see_all).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is PlaylistDetailFragment } }
        val page = main.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailFragment>().single()
        waitFor { find(page.requireView(), VideoSite.video(chart.videos.first())!!.title) != null }
        assertNotNull(find(page.requireView(), chart.title))
    }

    @Test
    fun homeAndNewReleasesListTheSitesMusic() {
        val main = openMusic("Home")
        assertTrue(texts(main.page()).containsAll(listOf("Acoustic Sessions", "Mix - Lumen Sound")))
        val tabs = main.findViewById<TabLayout>(R.id.music_tabs)
        tabs.getTabAt(2)!!.select()
        idle()
        // New releases must show the site's music item with the smallest age.
        val newest = VideoSite.trending("music", "").body!!.items.minByOrNull { it.age }!!
        assertNotNull(find(main.page(), newest.title))
    }

    @Test
    fun anotherAccountResetsTheMusicPage() {
        SignInService.signIn(SiteAccount("listener_a", "A"))
        val main = openMusic("Charts")
        val page = startedMusicPage { main.tap(VideoSite.video(VideoSite.charts().first().videos.first())!!.title) }
        // Signing in a different account clears the open music page's title to an empty string.
        SignInService.signIn(SiteAccount("listener_b", "B"))
        idle()
        assertEquals("", page.findViewById<TextView>(R.id.music_title).text.toString())
    }
}

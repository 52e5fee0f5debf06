/*
 * Drives the Library tab of the real MainActivity, started from the launcher intent on a tall
 * w360dp-h1400dp screen. Each test instance gets a fresh SiteAccount named with nanoTime, which
 * keeps the history, likes and playlists written through VideoSite apart between tests. A test
 * sets up data on VideoSite directly, drives the UI by tapping visible text, and checks the result
 * both on screen and in VideoSite's data. Because results arrive after other threads work, the
 * helpers poll with settle instead of a single idle. close signs out and destroys the activity,
 * and every test begins by routing TabNavigator back to Home.
 */
package com.altezo.official.module.user_assets_impl

import abx.TabNavigator
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.account_impl.page.account.OTACActivity
import com.altezo.official.module.playlist_impl.page.playlist_add.PlaylistAddPage
import com.altezo.official.module.playlist_impl.page.playlist_create.PlaylistCreateDialog
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import videosite.VideoSite

/** The Library tab, reached from the launcher: its groups, the history, local recent and playlists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class LibraryTest {

    /**
     * Kept so close can destroy whichever activity openLibrary built.
     */
    private var controller: ActivityController<*>? = null
    /**
     * nanoTime makes the account id unique, so VideoSite data from an earlier test never shows up
     * under this cookie.
     */
    private val account = SiteAccount("library_${System.nanoTime()}", "Ann")
    private val cookie = account.cookie

    @Before
    fun startOnHome() {
        // TabNavigator.instance outlives each activity, so its route is set back to Home before
        // the screen is built.
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
    }

    @After
    fun close() {
        SignInService.signOut()
        controller?.destroy()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, letting other threads work, until [done] holds (about 20 s at most). */
    private fun settle(done: () -> Boolean) {
        repeat(1000) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The launcher's main screen with the Library tab tapped. */
    private fun openLibrary(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        // The Library tab is found by the text of its tab_text child, not by its position, and
        // tapped through tap. The helper waits for "History", which shows whether or not anyone is
        // signed in.
        tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tab_text).text == "Library" })
        settle { main.shows("History") }
        return main
    }

    /** Taps [view] as a finger would: the tap goes to it or to the first of its parents that takes taps. */
    private fun tap(view: View?) {
        var target = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        // Fails with an assertion, not a NullPointerException, when neither the view nor any
        // parent has a click listener.
        assertNotNull(target)
        target!!.performClick()
        idle()
    }

    /**
     * Depth-first, with children in index order. A TextView matches only if its whole text equals
     * text and it isShown, so a copy inside a hidden parent is never returned.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * The activity's decor view does not contain dialog windows, so text inside a DialogFragment
     * is searched through that fragment's own view instead.
     */
    private fun Activity.shows(text: String) = window.decorView.find(text) != null

    /** Whether the page's own view [inside] shows [text], not a page behind it. */
    private fun Activity.shows(text: String, inside: Int) = findViewById<View>(inside)?.find(text) != null

    private fun Activity.tapText(text: String) {
        settle { shows(text) }
        tap(window.decorView.find(text))
    }

    /** The shown dialog page of class [T], in the activity or over one of its pages. */
    private inline fun <reified T : DialogFragment> Activity.dialog(): T? =
        fragments((this as MainActivity).supportFragmentManager).filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * Pre-order walk: each fragment, followed by all fragments of its child manager, recursively.
     */
    fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun DialogFragment.tapText(text: String) {
        settle { requireView().find(text) != null }
        tap(requireView().find(text))
    }

    /** Picks [item] of the menu that was shown last. */
    private fun pickFromMenu(item: String) {
        // The popup's window is not tapped; the click listener that ShadowPopupMenu recorded is
        // called directly with the item whose title matches. first throws if no item has that
        // title.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val entry = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == item }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(entry)
        idle()
    }

    /**
     * Titles come from VideoSite's catalog, so the tests don't hard-code them; !! fails for an
     * unknown id.
     */
    private fun title(videoId: String) = VideoSite.video(videoId)!!.title

    @Test
    fun signedOutTheLibraryShowsTheSignInPromptAndItsButtonsOpenTheSignIn() {
        val main = openLibrary()
        assertTrue(main.shows("Sign in to see your history, playlists and the videos you like"))
        assertFalse(main.shows("Playlists"))
        tap(main.findViewById(R.id.login_prompt_button))
        // nextStartedActivity removes the entry it returns, so the second check sees only the
        // start caused by the account button.
        assertEquals(OTACActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(main.findViewById(R.id.library_account))
        assertEquals(OTACActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVideoPlayedInTheAppAppearsInTheHistoryAndTheLocalRecentListWhichClears() {
        SignInService.signIn(account)
        // Liking v05 on the site puts it under Liked videos. Playing it from there is expected to
        // add it to the account's history.
        VideoSite.perform(cookie, "like/v05")
        val main = openLibrary()
        main.tapText("Liked videos")
        main.tapText(title("v05"))
        assertEquals("v05", PlayerSdk.playing().value?.playingId)
        // History is polled on VideoSite rather than asserted once, because the play is recorded
        // only after the player starts.
        settle { VideoSite.history(cookie, "").body!!.items.any { it.id == "v05" } }
        main.supportFragmentManager.popBackStack()
        settle { main.shows(title("v05")) }
        main.tapText("View all")
        // Restricting the search to history_list keeps the same title in the Library group behind
        // the page from satisfying the check.
        settle { main.shows("Watched") && main.shows(title("v05"), R.id.history_list) }

        // Signed out, the Library's history group lists the videos played on this device.
        main.supportFragmentManager.popBackStack()
        SignInService.signOut()
        settle { main.shows("Sign in to see your history, playlists and the videos you like") && main.shows(title("v05")) }
        // More opens the local recent options page. Its clear item opens a second dialog page,
        // whose Clear empties the list.
        main.tapText("More")
        main.dialog<com.altezo.official.module.history_impl.local_recent.option.LocalRecentOptionPage>()!!.tapText("Clear recently played")
        main.dialog<com.altezo.official.module.history_impl.local_recent.clear.ClearLocalRecentPage>()!!.tapText("Clear")
        settle { main.shows("Videos you play show here") && !main.shows(title("v05")) }
    }

    @Test
    fun clearingTheHistoryFromItsPageEmptiesIt() {
        SignInService.signIn(account)
        // The video is written into history on the site directly, without playing it.
        VideoSite.perform(cookie, "history/v02")
        val main = openLibrary()
        main.tapText("View all")
        // Waits for both the video's row and the page menu to show before the menu is tapped.
        settle { main.shows(title("v02"), R.id.history_list) && main.findViewById<View>(R.id.page_menu).isShown }
        tap(main.findViewById(R.id.page_menu))
        main.dialog<com.altezo.official.module.history_impl.page.history_inside.option.HistoryInsideOptionPage>()!!.tapText("Clear all watch history")
        // ClearHistoryPage opens as a new dialog after the option is tapped, so it is polled for
        // before use.
        settle { main.dialog<com.altezo.official.module.history_impl.page.history_inside.clear_history.ClearHistoryPage>() != null }
        main.dialog<com.altezo.official.module.history_impl.page.history_inside.clear_history.ClearHistoryPage>()!!.tapText("Clear")
        settle { main.shows("Your watch history is empty") }
        assertEquals("Watch history cleared", ShadowToast.getTextOfLatestToast())
        // The emptied screen, the toast and the site's empty history are each checked.
        assertTrue(VideoSite.history(cookie, "").body!!.items.isEmpty())
    }

    /** Signed in, with [videoId] watched: the history page, the video's "save to playlist" sheet and its new playlist dialog. */
    private fun openNewPlaylist(videoId: String): Triple<MainActivity, PlaylistAddPage, PlaylistCreateDialog> {
        SignInService.signIn(account)
        VideoSite.perform(cookie, "history/$videoId")
        val main = openLibrary()
        main.tapText("View all")
        settle { main.shows(title(videoId), R.id.history_list) }
        // The row's video_more button is reached from the title's grandparent view, so this
        // follows the row's current layout. Its popup menu holds "Save to playlist".
        tap(main.findViewById<View>(R.id.history_list).find(title(videoId))!!.let { (it.parent.parent as View).findViewById(R.id.video_more) })
        pickFromMenu("Save to playlist")
        // Waits until the sheet shows its Watch later row before anything in it is tapped.
        settle { main.dialog<PlaylistAddPage>()?.requireView()?.find("Watch later") != null }
        val sheet = main.dialog<PlaylistAddPage>()!!
        sheet.tapText("New playlist")
        settle { main.dialog<PlaylistCreateDialog>() != null }
        return Triple(main, sheet, main.dialog<PlaylistCreateDialog>()!!)
    }

    @Test
    fun aPlaylistIsMadeWithAVideoWhichItsPageShowsAndWatchLaterTakesIt() {
        val (main, sheet, create) = openNewPlaylist("v03")
        create.requireView().findViewById<EditText>(R.id.create_name).setText("Road trip")
        create.tapText("Create")
        // Creation counts as done once the new name shows in the sheet and the create dialog has
        // closed.
        settle { sheet.requireView().find("Road trip") != null && main.dialog<PlaylistCreateDialog>() == null }
        assertEquals("Playlist created", ShadowToast.getTextOfLatestToast())
        val made = VideoSite.userPlaylists(cookie).body!!.single()
        assertEquals("Road trip" to listOf("v03"), made.title to made.videos)
        // The new playlist's row in the sheet is ticked, since the playlist already holds the
        // video.
        assertTrue((sheet.requireView().find("Road trip")!!.parent as View).findViewById<CheckBox>(R.id.add_checked).isChecked)

        // Tapping Watch later in the same sheet is expected to add v03 to that list on the site.
        sheet.tapText("Watch later")
        settle { VideoSite.playlist(VideoSite.WATCH_LATER, cookie)!!.videos == listOf("v03") }
        sheet.dismiss()
        // Dismissing the sheet and popping the history page returns to the Library, where the new
        // playlist is listed and opened.
        main.supportFragmentManager.popBackStack()
        main.tapText("Road trip")
        settle { main.shows("1 video", R.id.playlist_list) && main.shows(title("v03"), R.id.playlist_list) }
    }

    @Test
    fun aPlaylistNameThatIsEmptyOrHoldsAnAngleBracketIsRefused() {
        val (main, _, create) = openNewPlaylist("v04")
        // With the name left empty, Create does nothing visible and the dialog stays open.
        create.tapText("Create")
        assertNotNull(main.dialog<PlaylistCreateDialog>())
        create.requireView().findViewById<EditText>(R.id.create_name).setText("a<b")
        create.tapText("Create")
        // With a < in the name, a toast explains the refusal, the dialog stays open, and the site
        // holds no user playlist.
        assertEquals("A playlist name can't hold < or >", ShadowToast.getTextOfLatestToast())
        assertNotNull(main.dialog<PlaylistCreateDialog>())
        assertNull(VideoSite.userPlaylists(cookie).body!!.firstOrNull())
    }
}

/*
 * Opens the player from Home's Featured feed, or from a saved playlist in the Library, in a real
 * MainActivity. It drives the pages around the player: the more-options dialog with captions,
 * sleep timer and background play; the overlay's buttons; the queue and music panels; and the
 * popup window with its overlay permission. PlayerSdk holds the player state that the tests read
 * for the queue, caption and play state, so close stops it, signs out and destroys the activity.
 * Views are found by shown text and tapped through the first ancestor with a click listener.
 * settle polls for work done off the main thread, and idleFor moves Robolectric's fake clock for
 * timers.
 */
package com.altezo.official.module.video_detail_impl

import abx.TabNavigator
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.play_popup_impl.permission.PopupPermissionDialog
import com.altezo.official.module.playlist_impl.page.playlist_add.PlaylistAddPage
import com.altezo.official.module.video_detail_impl.more.MoreOptionsDialog
import com.altezo.official.player.PlayerSdk
import com.altezo.official.player.watch.ui.popup.overlay.PopupVideoPlayerOverlayView
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import com.tornero.altezo.official.otoapp.player.background.search.BackgroundPlayDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.altezo.official.module.account_impl.page.account.OTACActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import videosite.VideoSite
import java.time.Duration

/** The player page's side pages, from a video tapped in the Home feed: more options, the queue panels, the overlays, popup and background play. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class PlayerSidePagesTest {

    private var controller: ActivityController<MainActivity>? = null
    private val account = SiteAccount("player_${System.nanoTime()}", "Ann")

    @Before
    fun startOnHome() {
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
    }

    @After
    fun close() {
        // PlayerSdk outlives the activity, so playback is stopped before the next test opens the
        // player.
        PlayerSdk.stop()
        SignInService.signOut()
        controller?.destroy()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, letting other threads work, until [done] holds (about 5 s at most). */
    private fun settle(done: () -> Boolean) {
        repeat(250) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Any view that is not shown ends the search at once, so hidden subtrees are never walked.
     */
    private fun View.find(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Taps [view] as a finger would: the view or the first of its parents that takes taps. */
    private fun tap(view: View?) {
        var target = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        // The !! throws if neither the view nor any ancestor has a click listener.
        target!!.performClick()
        idle()
    }

    private fun View.tapText(text: String) {
        settle { find(text) != null }
        tap(find(text))
    }

    /**
     * Pre-order walk: each fragment, followed by the fragments of its child manager, recursively.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first T at any depth whose dialog is showing, or null.
     */
    private inline fun <reified T : DialogFragment> MainActivity.dialog(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * Titles come from VideoSite's catalog; !! fails for an unknown id.
     */
    private fun title(videoId: String) = VideoSite.video(videoId)!!.title

    /** The shown feed list; [text] is scrolled into it and tapped. */
    private fun View.tapInFeed(text: String) {
        // The list is looked up again on every use: the first shown RecyclerView with id list
        // anywhere under this view.
        val list = { descendants().firstOrNull { it is RecyclerView && it.id == R.id.list && it.isShown } as RecyclerView? }
        settle { (list()?.childCount ?: 0) > 0 }
        // Up to 40 scrolls of half the list's height. Each scroll is followed by measure and
        // layout so the new rows are bound at once, then by idle and a short sleep for loads. A
        // title that never appears ends in the AssertionError below.
        repeat(40) {
            // return tap(it) leaves tapInFeed as soon as the entry is found and tapped.
            find(text)?.let { return tap(it) }
            list()!!.apply {
                scrollBy(0, height / 2)
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                layout(left, top, right, bottom)
            }
            idle()
            Thread.sleep(20)
        }
        throw AssertionError("$text is not in the feed")
    }

    /**
     * All views below this one in pre-order, without the view itself.
     */
    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    /** The launcher's main screen on Home's Featured feed; its [entry] (a video's or a mix's title) tapped, and the player opened. */
    private fun openPlayer(entry: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        // Featured is selected first, then the entry is scrolled into view and tapped.
        main.window.decorView.tapText("Featured")
        main.window.decorView.tapInFeed(entry)
        // The now-playing bar is tapped to open the full player, which counts as open once
        // player_area is shown.
        tap(main.findViewById(R.id.player_now_playing))
        settle { main.findViewById<View>(R.id.player_area).isShown }
        // Drains the application's record of started activities, so later checks see only starts
        // caused by the test itself.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    /** The launcher's main screen with the Library tab tapped. */
    private fun openLibrary(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tab_text).text == "Library" })
        // Unlike openPlayer, this waits for no content; the tapText calls that follow do the
        // waiting.
        return main
    }

    /**
     * Text searches scoped to the player page, so the same label elsewhere on screen is not
     * matched.
     */
    private val MainActivity.page get() = findViewById<View>(R.id.fragment_player_holder)

    private fun MainActivity.moreOptions(): View {
        // Returns the dialog's own view, because its window is not under the activity's decor
        // view.
        tap(findViewById(R.id.moreOptionsButton))
        settle { dialog<MoreOptionsDialog>() != null }
        return dialog<MoreOptionsDialog>()!!.requireView()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * The current queue from PlayerSdk; the !! fails when nothing is playing.
     */
    private fun queue() = PlayerSdk.playing().value!!

    @Test
    fun aCaptionPickedInMoreOptionsIsShownAndTheDialogCloses() {
        val main = openPlayer(title("v16"))
        val options = main.moreOptions()
        // The row label carries the current value, and after a pick it reads "Captions · Español".
        options.tapText("Captions · Off")
        // All three caption choices must show before one is picked.
        listOf("Off", "English", "Español").forEach { settle { options.find(it) != null } }
        options.tapText("Español")
        settle { main.dialog<MoreOptionsDialog>() == null }
        assertEquals("Español", PlayerSdk.caption().value)
        assertEquals("Captions: Español", main.findViewById<TextView>(R.id.player_status).text.toString())
        // back on the captions page pops to the options
        main.moreOptions().tapText("Captions · Español")
        tap(main.dialog<MoreOptionsDialog>()!!.requireView().findViewById(R.id.iv_back))
        // Seeing the "Sleep timer · Off" row means the dialog is back on its first options page.
        settle { main.dialog<MoreOptionsDialog>()!!.requireView().find("Sleep timer · Off") != null }
    }

    @Test
    fun aSleepTimerPausesPlaybackWhenItsTimePassesAndTheOverlayShowsPlay() {
        val main = openPlayer("Mix - Game Nights")
        val options = main.moreOptions()
        options.tapText("Sleep timer · Off")
        options.tapText("15 minutes")
        settle { main.dialog<MoreOptionsDialog>() == null }
        // After 14 fake minutes the player is still on v06. Two more minutes (16 in all) pass the
        // 15-minute timer, which pauses playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertTrue(PlayerSdk.isPlaying())
        assertEquals("v06", queue().playingId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(PlayerSdk.State.PAUSED, PlayerSdk.state().value)
        val play = main.findViewById<ImageButton>(R.id.playPauseButton)
        // The play button's drawable is compared by resource id, the same one expected after a
        // manual pause in the overlay test.
        assertEquals(R.drawable.adl, shadowOf(play.drawable).createdFromResId)
        // Once fired, the timer is off.
        main.moreOptions().tapText("Sleep timer · Off")
    }

    @Test
    fun theOverlaysPlayButtonFollowsThePlayerAndNextMovesOn() {
        val main = openPlayer("Mix - Game Nights")
        val play = main.findViewById<ImageButton>(R.id.playPauseButton)
        // One fake second lets the overlay's button follow the player before its drawable is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.drawable.adi, shadowOf(play.drawable).createdFromResId)
        tap(play)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(PlayerSdk.isPlaying())
        assertEquals(R.drawable.adl, shadowOf(play.drawable).createdFromResId)
        // While this video plays, the Previous button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.playPreviousButton).visibility)
        tap(main.findViewById(R.id.playNextButton))
        assertEquals("v06", queue().playingId)
        assertTrue(PlayerSdk.isPlaying())
    }

    @Test
    fun theQueuePanelPlaysATappedVideoRemovesOneAfterConfirmingAndStepsThroughTheQueue() {
        val main = openPlayer("Mix - Game Nights")
        val panel = main.findViewById<RecyclerView>(R.id.queue_list)
        settle { panel.find(title("v11")) != null }
        // Tapping a row plays it. From v08, Next gives v07, and two Previous give v06.
        panel.tapText(title("v08"))
        assertEquals("v08", queue().playingId)
        main.page.tapText("Next")
        assertEquals("v07", queue().playingId)
        main.page.tapText("Previous")
        main.page.tapText("Previous")
        assertEquals("v06", queue().playingId)

        // The remove button shares a parent with the title in the same row. The queue stays at 6
        // until the confirmation is accepted; then v10 is gone and v06 keeps playing.
        tap(panel.find(title("v10"))!!.let { (it.parent as View).findViewById(R.id.playlist_item_remove) })
        assertEquals(6, queue().size)
        confirm()
        assertEquals(listOf("v09", "v06", "v08", "v07", "v11"), queue().streams.map { it.videoId })
        settle { panel.find(title("v10")) == null }
        assertEquals("v06", queue().playingId)
    }

    @Test
    fun clearingTheQueueAfterConfirmingLeavesTheVideoPlaying() {
        val main = openPlayer("Mix - Game Nights")
        // After Next, Clear asks first. Once confirmed, only the playing v06 remains, a toast
        // reports it, and the panel drops the other rows.
        main.page.tapText("Next")
        main.page.tapText("Clear")
        assertEquals(6, queue().size)
        confirm()
        assertEquals(listOf("v06"), queue().streams.map { it.videoId })
        assertEquals("Queue cleared", ShadowToast.getTextOfLatestToast())
        settle { main.findViewById<View>(R.id.queue_list).find(title("v09")) == null }
    }

    @Test
    fun aSavedPlaylistPlayedFromTheLibraryIsUnsavedAndItsQueueGoesToAPlaylistFromThePanel() {
        SignInService.signIn(account)
        // The playlist is saved on the site directly, so the Library's Saved playlists group lists
        // it.
        VideoSite.savePlaylist(account.cookie, "p_speedruns", true)
        val main = openLibrary()
        main.window.decorView.tapText("Saved playlists")
        main.window.decorView.tapText("Every Speedrun")
        main.window.decorView.tapText("Play all")
        tap(main.findViewById(R.id.player_now_playing))
        // A saved playlist's panel shows Saved. Tapping it unsaves the playlist: the label becomes
        // Save and the site no longer lists p_speedruns.
        settle { main.page.find("Saved") != null }
        assertEquals("Every Speedrun", main.findViewById<TextView>(R.id.queue_title).text.toString())
        main.page.tapText("Saved")
        settle { main.page.find("Save") != null }
        assertTrue(VideoSite.savedPlaylists(account.cookie).body!!.none { it.id == "p_speedruns" })

        // Save to playlist from the panel opens the PlaylistAddPage sheet.
        main.page.tapText("Save to playlist")
        settle { main.dialog<PlaylistAddPage>() != null }
    }

    @Test
    fun aMusicMixShowsTheMusicPanelWhichClearsTheQueueAndAsksForSignInToSave() {
        val main = openPlayer("Mix - Lumen Sound")
        val rows = main.findViewById<RecyclerView>(R.id.playlist_rows)
        settle { rows.find(title("v04")) != null }
        // Each music row has its own play button, found through the title's parent view.
        tap(rows.find(title("v03"))!!.let { (it.parent as View).findViewById(R.id.playlist_row_play) })
        assertEquals("v03", queue().playingId)

        main.page.tapText("Save")
        // signed out, saving opens the account's sign-in page
        assertEquals(OTACActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Clear with confirmation keeps only the playing v03.
        main.page.tapText("Clear")
        confirm()
        assertEquals(listOf("v03"), queue().streams.map { it.videoId })
    }

    @Test
    fun thePopupAsksForThePermissionThenPlaysInItsWindow() {
        // With overlay drawing refused, Popup opens the permission dialog, whose Allow starts the
        // system overlay settings.
        ShadowSettings.setCanDrawOverlays(false)
        val main = openPlayer(title("v16"))
        main.page.tapText("Popup")
        settle { main.dialog<PopupPermissionDialog>() != null }
        main.dialog<PopupPermissionDialog>()!!.requireView().tapText("Allow")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        // The permission is granted and the activity paused and resumed; the dialog is expected to
        // close after that.
        controller!!.pause().resume()
        settle { main.dialog<PopupPermissionDialog>() == null }

        main.page.tapText("Popup")
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // The popup is added directly under android.R.id.content; single fails unless exactly one
        // such view is there.
        val popup = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<PopupVideoPlayerOverlayView>().single()
        tap(popup.findViewById(R.id.playPauseButton))
        assertFalse(PlayerSdk.isPlaying())
        tap(popup.findViewById(R.id.insideCloseButton))
        // Closing the popup removes it from its parent.
        assertNull(popup.parent)
    }

    @Test
    fun backgroundPlaySearchesThenKeepsPlayingWhenTheAppLeaves() {
        val main = openPlayer(title("v16"))
        main.moreOptions().tapText("Play in background")
        settle { main.dialog<BackgroundPlayDialog>() != null }
        // Five fake seconds let the background-play dialog finish and close. Pausing and stopping
        // the activity afterwards must not stop playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        settle { main.dialog<BackgroundPlayDialog>() == null }
        controller!!.pause().stop()
        assertTrue(PlayerSdk.isPlaying())
    }

    @Test
    fun theLibrarysAlbumsRowListsTheAlbumsTheAccountSaved() {
        SignInService.signIn(account)
        // Two playlists are saved, but only Acoustic Sessions is expected under Albums, and the
        // count reads 1.
        VideoSite.savePlaylist(account.cookie, "p_acoustic", true)
        VideoSite.savePlaylist(account.cookie, "p_space", true)
        val main = openLibrary()
        main.window.decorView.tapText("Albums")
        val albums = main.findViewById<RecyclerView>(R.id.albums_list)
        settle { albums.find("Acoustic Sessions") != null }
        assertNull(albums.find("Space Explained"))
        assertEquals("1", main.findViewById<TextView>(R.id.albums_count).text.toString())
    }
}

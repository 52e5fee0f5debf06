/*
 * Exercises the live chat of the video with id LIVE end to end. Each test starts the launcher's
 * MainActivity, searches from the Search tab and taps the live result. It then hands the started
 * intent back to the main page to open the player, and finally opens the chat. Views are found by
 * their shown text and tapped through the nearest parent with a click listener. The helper settle
 * polls the main looper because player and chat results arrive asynchronously. VideoSite supplies
 * the expected messages. close stops playback, signs out and destroys the activity.
 */
package com.altezo.official.module.livechat_impl

import abx.TabNavigator
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import videosite.VideoSite

/** The live chat of a live video found in the Search tab and opened on the player page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class LiveChatTest {

    /**
     * Set by openChat; it stays null if a test fails before launching, hence the safe call in
     * close.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * Navigates to the Home route before each launch, so every test starts there whatever tab an
     * earlier test left selected.
     */
    @Before
    fun startOnHome() = TabNavigator.instance.navigate(MainTab.Home.route(), null)

    @After
    fun close() {
        // PlayerSdk and SignInService are called as objects, so their state outlives the activity
        // and is cleared here before it is destroyed.
        PlayerSdk.stop()
        SignInService.signOut()
        controller?.destroy()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 250 times, idling the looper and sleeping 20 ms between checks. A condition
     * therefore gets about 5 seconds before the test fails with "timed out".
     */
    private fun settle(done: () -> Boolean) {
        repeat(250) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Collects visible TextViews depth-first. A hidden view contributes nothing, so folded layouts
     * and closed dialogs add no texts.
     */
    private fun View.texts(): List<TextView> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Waits for the text to appear, then climbs from the first matching TextView to the nearest
     * ancestor with a click listener, so a label inside a clickable row taps the row.
     */
    private fun View.tap(text: String) {
        settle { texts().any { it.text.toString() == text } }
        var target: View = texts().first { it.text.toString() == text }
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        idle()
    }

    /**
     * The decor view of the most recently shown dialog, so taps inside dialogs go through the same
     * text search.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The launcher's main screen; the Search tab finds "lofi", its live video is tapped and its chat opened. */
    private fun openChat(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controller = it }.get()
        idle()
        main.window.decorView.tap("Search")
        val input = main.findViewById<EditText>(R.id.et_input)
        input.setText("lofi")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        main.window.decorView.tap(VideoSite.video(LIVE)!!.title)
        // the result's link comes back to the main page, which opens the player
        controller!!.newIntent(shadowOf(app).nextStartedActivity)
        // Waits until the player reports LIVE as playing and the player area is on screen; only
        // then is the chat button clicked.
        settle { PlayerSdk.playing().value?.playingId == LIVE && main.findViewById<View>(R.id.player_area).isShown }
        main.findViewById<View>(R.id.btn_liveChat).performClick()
        // The chat counts as ready once at least one message row is shown.
        settle { messages(main).isNotEmpty() }
        return main
    }

    /**
     * Keeps only livechat_message TextViews, so this result can be compared with the site's
     * non-pinned items. A missing list gives an empty result.
     */
    private fun messages(main: MainActivity) = main.findViewById<View>(R.id.livechat_list)?.texts().orEmpty()
        .filter { it.id == R.id.livechat_message }.map { it.text.toString() }

    /**
     * A nanoTime-based id makes every call sign in a distinct account.
     */
    private fun signIn() = SignInService.signIn(SiteAccount("chat_${System.nanoTime()}", "Ann"))

    @Test
    fun theChatShowsTheSitesMessagesInOrderUnderThePinnedOne() {
        val main = openChat()
        // the live stream's player shows the live progress and its LIVE button, no seek bar or times
        val sync = main.findViewById<View>(R.id.playbackLiveSync)
        assertTrue(sync.isShown && main.findViewById<View>(R.id.playbackLiveProgress).isShown)
        assertFalse(main.findViewById<View>(R.id.playbackSeekBar).isShown || main.findViewById<View>(R.id.playbackEndTime).isShown)
        main.findViewById<View>(R.id.bottomPlayPauseButton).performClick()
        // Playback is paused first, so the LIVE sync button can be checked as what resumes it.
        settle { !PlayerSdk.isPlaying() }
        sync.performClick()
        settle { PlayerSdk.isPlaying() }
        // The site's chat for LIVE, fetched with an empty second argument, gives the expected
        // order. Its single pinned item shows only in the sticky area.
        val site = VideoSite.liveChat(LIVE, "").body!!.items
        assertEquals(site.filter { !it.pinned }.map { it.text }, messages(main))
        val pinned = site.single { it.pinned }
        assertTrue(main.findViewById<View>(R.id.livechat_sticky).texts().any { it.text == pinned.text })
        // signed out, a message's operations ask for sign-in first
        main.window.decorView.tap(site.last().text)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The dialog shown while signed out lacks the R.string.aip option.
        assertTrue(dialog().texts().none { it.text == main.getString(R.string.aip) })
    }

    @Test
    fun thePinnedMessageFoldsAndCanBeDismissed() {
        signIn()
        val main = openChat()
        val sticky = main.findViewById<View>(R.id.livechat_sticky)
        // Tapping the unfold text switches the sticky area to its folded layout.
        sticky.tap(main.findViewById<TextView>(R.id.livechat_unfold_text).text.toString())
        assertTrue(main.findViewById<View>(R.id.livechat_fold_layout).isShown)
        assertFalse(main.findViewById<View>(R.id.livechat_unfold_layout).isShown)
        // The ⋮ menu's R.string.aik entry hides the sticky area, while the message list keeps the
        // site's non-pinned count.
        sticky.tap("⋮")
        dialog().tap(main.getString(R.string.aik))
        settle { !sticky.isShown }
        assertEquals(VideoSite.liveChat(LIVE, "").body!!.items.count { !it.pinned }, messages(main).size)
    }

    @Test
    fun aSentMessageIsShownLastAndCanBeDeleted() {
        signIn()
        val main = openChat()
        main.findViewById<EditText>(R.id.livechat_input).setText("Hello from Ann")
        main.window.decorView.tap(main.getString(R.string.livechat_send))
        // The sent text appears as the last message, and the input is cleared.
        settle { messages(main).lastOrNull() == "Hello from Ann" }
        assertEquals("", main.findViewById<EditText>(R.id.livechat_input).text.toString())
        // one's own message can be deleted, not blocked
        main.window.decorView.tap("Hello from Ann")
        settle { dialog().texts().any { it.text == main.getString(R.string.aim) } }
        assertTrue(dialog().texts().none { it.text == main.getString(R.string.aip) })
        // Choosing R.string.aim removes the message from the list.
        dialog().tap(main.getString(R.string.aim))
        settle { "Hello from Ann" !in messages(main) }
    }

    @Test
    fun aBlockedAuthorsMessagesGoAndUndoBringsThemBack() {
        signIn()
        val main = openChat()
        val before = messages(main)
        val mia = VideoSite.liveChat(LIVE, "").body!!.items.filter { it.author == "Mia" }.map { it.text }
        // R.string.aip is tapped twice, first in the message's dialog and then in the latest
        // dialog. Afterwards exactly that author's messages are gone and the rest keep their
        // order.
        main.window.decorView.tap(mia.last())
        dialog().tap(main.getString(R.string.aip))
        dialog().tap(main.getString(R.string.aip))
        settle { messages(main).none { it in mia } }
        assertEquals(before - mia.toSet(), messages(main))
        // Undo restores the original list, and a note built from R.string.aiy with the author's
        // name is shown.
        main.window.decorView.tap(main.getString(R.string.livechat_undo))
        settle { messages(main) == before }
        assertTrue(main.window.decorView.texts().any { it.text == main.getString(R.string.aiy, "Mia") })
    }

    @Test
    fun aReportReachesTheSuccessDialog() {
        signIn()
        val main = openChat()
        main.window.decorView.tap(messages(main).first())
        dialog().tap(main.getString(R.string.aij))
        dialog().tap("Spam or misleading")
        // Waits for the submit button to become enabled after a reason is picked.
        settle { dialog().findViewById<View>(R.id.livechat_report_submit).isEnabled }
        dialog().findViewById<View>(R.id.livechat_report_submit).performClick()
        settle { dialog().texts().any { it.text == main.getString(R.string.livechat_report_sent) } }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A chatCommand with a null first argument and this report path is expected to fail.
        assertFalse(VideoSite.chatCommand(null, "report/x/0").isSuccess)
    }

    private companion object {
        /**
         * Id of the live video every test searches for and opens.
         */
        const val LIVE = "v05"
    }
}

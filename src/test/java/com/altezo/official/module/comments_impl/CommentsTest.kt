/*
 * Drives the comments panel end to end under Robolectric. Each test builds the main activity from
 * the launcher intent, walks from the Featured feed through the player to the comments list, and
 * then reads the list back through its adapter's data. Navigation goes by shown text: helpers
 * search the view tree for an exact TextView text and click its nearest ancestor that has a click
 * listener. Asynchronous loading is absorbed by polling the main looper until a condition holds.
 * TabNavigator and SignInService keep state between tests, so Home is restored before each test,
 * and the player, sign-in and activity are torn down after it.
 */
package com.altezo.official.module.comments_impl

import abx.TabNavigator
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.account_impl.page.account.OTACActivity
import com.altezo.official.module.comments_impl.comment.add.AddCommentDialog
import com.altezo.official.module.comments_impl.comment.edit.EditCommentDialog
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import videosite.VideoSite

/** A video's comments, opened from the player page of a video tapped in the Home feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CommentsTest {

    /**
     * Kept so close can destroy the activity that openComments built; it stays null when a test
     * fails before that, and the ?. call then skips destroy.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * The video ID that every test looks up through VideoSite for its title, comment count and
     * comments.
     */
    private val video = "v16"

    @Before
    fun startOnHome() {
        // TabNavigator.instance outlives a single test, so the Home route is navigated to before
        // each one and openComments always starts from the same tab.
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
    }

    @After
    fun close() {
        // The player is stopped and the account signed out before the activity is destroyed; the
        // looper is then idled so callbacks posted during destroy run before the next test.
        PlayerSdk.stop()
        SignInService.signOut()
        controller?.destroy()
        idle()
    }

    /**
     * Runs every task on Robolectric's paused main looper that is due now, without moving its
     * clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 250 rounds. Each round idles the looper and returns as soon as done is true;
     * otherwise it sleeps 20 ms so work on other threads can post back. That allows about 5
     * seconds of sleep before the AssertionError.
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
     * Depth-first search for the first shown TextView whose text equals text exactly. A hidden
     * view prunes its whole subtree, and rows a RecyclerView has not laid out cannot be found,
     * which the class's tall screen qualifier helps with.
     */
    private fun View.find(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * Clicks view or, if it has no click listener, its nearest ancestor that has one, so a label
     * inside a clickable row clicks the row. A null view, or a chain with no listener, ends in a
     * NullPointerException from the !!.
     */
    private fun tap(view: View?) {
        var target = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        idle()
    }

    private fun View.tapText(text: String) {
        // Waits for the text to appear, then searches again instead of reusing the view seen
        // inside settle, and taps what it finds.
        settle { find(text) != null }
        tap(find(text))
    }

    /**
     * Every fragment under manager, each followed by its nested child fragments, so dialogs added
     * through child fragment managers are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The add-comment dialog currently on screen, or null once it has been dismissed, which
     * postedCommentAndReplyShow checks after sending.
     */
    private fun MainActivity.addDialog() =
        fragments(supportFragmentManager).filterIsInstance<AddCommentDialog>().firstOrNull { it.dialog?.isShowing == true }

    /** The launcher's main screen, the video tapped in the Featured feed, the player page, full screen, then Comments. */
    private fun openComments(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent starts the activity as the home screen would, setup takes it through
        // create, start and resume, and the controller is stored for close.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controller = it }.get()
        idle()
        main.window.decorView.tapText("Featured")
        val feed = { main.window.decorView.find(VideoSite.video(video)!!.title) }
        // While the video's title is not shown, each round scrolls the list down 400 pixels. The
        // comparison with Unit followed by && false only performs that scroll and keeps the
        // condition false, so the wait ends only when feed() finds the title. If R.id.list is
        // absent, nothing scrolls.
        settle { feed() != null || main.findViewById<RecyclerView>(R.id.list)?.scrollBy(0, 400) == Unit && false }
        tap(feed())
        // The player page, full screen and the comments button go in this order, since each
        // control is looked up only after the previous tap has idled the looper.
        tap(main.findViewById(R.id.player_now_playing))
        tap(main.findViewById(R.id.fullScreenButton))
        tap(main.findViewById(R.id.btn_comments))
        // More than one item in the comments list counts as loaded.
        settle { comments(main).size > 1 }
        return main
    }

    /**
     * Takes the page-th shown child of the player panel and its recyclerView. Page 1 is the
     * comments list and page 2 the replies list opened from a comment. Fewer than page + 1 shown
     * children throws IndexOutOfBoundsException.
     */
    private fun list(main: MainActivity, page: Int) =
        main.findViewById<View>(R.id.player_panel).let { panel ->
            (panel as ViewGroup).let { (0 until it.childCount).map(it::getChildAt) }.filter { it.isShown }[page].findViewById<RecyclerView>(R.id.recyclerView)
        }

    /** The texts of the shown comments list's rows, header first. */
    private fun comments(main: MainActivity, page: Int = 1): List<String> =
        (list(main, page)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data.orEmpty()
            .map { (it as acr.CommentItemState).delegate.text }

    /**
     * Waits for box to return a dialog, types text into its et_content and clicks v_send directly.
     * box defaults to the add-comment dialog and is replaced by the edit dialog's lookup when
     * editing.
     */
    private fun MainActivity.write(text: String, box: () -> DialogFragment? = { addDialog() }) {
        settle { box() != null }
        val dialog = box()!!.requireView()
        dialog.findViewById<EditText>(R.id.et_content).setText(text)
        dialog.findViewById<View>(R.id.v_send).performClick()
        idle()
    }

    @Test
    fun commentsListAPageAtATimeWithTheSiteToken() {
        val main = openComments()
        assertEquals(VideoSite.commentCount(video).toString(), main.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals(VideoSite.PAGE_SIZE, comments(main).size)
        // Scrolling to position PAGE_SIZE, just past the first page's last index, makes the list
        // load more, and the wait ends only once it holds every comment of the video.
        list(main, 1).scrollToPosition(VideoSite.PAGE_SIZE)
        settle { comments(main).size == VideoSite.commentCount(video) }
        assertEquals("Great edit, thanks for uploading.", comments(main).last())

        tap(main.findViewById(R.id.iv_sort))
        // The sort menu opens as a popup window whose content is either a ListView or holds one
        // further down; the first one found is used.
        val sorts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it as? ListView ?: it.descendants().filterIsInstance<ListView>().first() }
        // Clicks position 1 with id 1; the list then reloads as a single page, which must equal
        // the site's first page sorted newest first.
        sorts.performItemClick(null, 1, 1)
        settle { comments(main).size == VideoSite.PAGE_SIZE }
        assertEquals(VideoSite.comments(video, "", null, "newest").body!!.items.map { it.text }, comments(main))
    }

    /**
     * All views below this one in pre-order, not counting itself; empty for a view that is not a
     * ViewGroup.
     */
    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    @Test
    fun postedCommentAndReplyShow() {
        // An account id built from nanoTime gives each run a fresh account, so comments posted by
        // earlier runs are not its own.
        SignInService.signIn(SiteAccount("comments_${System.nanoTime()}", "Ann"))
        val main = openComments()
        main.window.decorView.tapText("Add a comment…")
        main.write("What a finish!")
        // Sending puts the new comment first and closes the add dialog.
        settle { comments(main).first() == "What a finish!" }
        assertEquals(null, main.addDialog())

        // Opening the replies of the comment that has one reply shows a second list, read as page
        // 2; the new reply is appended last.
        main.window.decorView.tapText("1 reply")
        settle { comments(main, 2).isNotEmpty() }
        main.window.decorView.tapText("Add a reply…")
        main.write("Agreed, what a goal")
        settle { comments(main, 2).last() == "Agreed, what a goal" }
    }

    @Test
    fun ownCommentEditedAndDeletedAndCommentsRated() {
        SignInService.signIn(SiteAccount("comments_${System.nanoTime()}", "Ann"))
        val main = openComments()
        main.window.decorView.tapText("Add a comment…")
        main.write("Edit me")
        settle { comments(main).first() == "Edit me" }
        // Edit and Delete found by text act on the first shown match, which is the comment just
        // posted at the top.
        main.window.decorView.tapText("Edit")
        main.write("Edited") { fragments(main.supportFragmentManager).filterIsInstance<EditCommentDialog>().firstOrNull { it.dialog?.isShowing == true } }
        settle { comments(main).first() == "Edited" }
        main.window.decorView.tapText("Delete")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the alert's positive button deletes the comment; the wait checks that its
        // text is gone from the whole list.
        settle { "Edited" !in comments(main) }

        // The like label carries the count: one tap turns "Like 3300" into "Liked 3301".
        main.window.decorView.tapText("Like 3300")
        settle { main.window.decorView.find("Liked 3301") != null }
    }

    @Test
    fun emptyCommentIsNotPosted() {
        SignInService.signIn(SiteAccount("comments_${System.nanoTime()}", "Ann"))
        val main = openComments()
        val before = VideoSite.commentCount(video)
        main.window.decorView.tapText("Add a comment…")
        // Whitespace-only text is refused: the dialog stays open and the site's comment count is
        // unchanged.
        main.write("   ")
        assertNotNull(main.addDialog())
        assertEquals(before, VideoSite.commentCount(video))
    }

    @Test
    fun signedOutAddCommentAsksForSignIn() {
        val main = openComments()
        // Without a signed-in account the input reads "Sign in to comment", and tapping it starts
        // OTACActivity.
        main.window.decorView.tapText("Sign in to comment")
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className == OTACActivity::class.java.name)
    }
}

/*
 * Opens the Me tab's Notifications for a signed-in test account. It checks the rows, the unread
 * badge, what a tapped row starts, the row menu's hide and turn-off actions, and the comment and
 * reply pages a comment notification opens. openNotifications signs in, launches the main
 * activity, keeps its controller and waits for a known row. find and texts search the visible view
 * tree, and row climbs from a row's text to the whole row. close destroys each activity, signs out
 * and turns the primary switch off, so restricted mode does not carry into the next test.
 */
package com.altezo.official.module.app_notification

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import acv.CommentRepository
import appsettings.AppSettings
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.module.comments_impl.comment.add.AddCommentDialog
import com.altezo.official.module.me_impl.init.MeBottomTabView
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import videosite.VideoSite

/** The Me page's Notifications: the signed-in account's list, what a row opens, hide and turn off. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h880dp")
class AppNotificationTest {

    /**
     * Every activity a test builds, kept so close can destroy them all.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun close() {
        controllers.forEach { it.destroy() }
        idle()
        SignInService.signOut()
        AppSettings.primarySwitch().set(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 300 rounds of idle plus a 10 ms sleep. Unlike FeedTabsTest's settle, running out
     * throws "timed out", so the test fails at the wait itself.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Collects visible TextView texts depth-first in child order. isShown also checks ancestors,
     * so text under a hidden group is left out even though the group is walked.
     */
    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first visible TextView, depth-first, whose text starts with the given prefix, or
     * null. The prefix match lets tests name a row by its opening words.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.startsWith(text) && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Signs [account] in, opens the main page from the launcher and taps Me, then Notifications. */
    private fun openNotifications(account: String): Pair<MainActivity, View> {
        SignInService.signIn(SiteAccount(account, account))
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is MeBottomTabView }.performClick()
        idle()
        // The label sits inside the clickable row, so the loop climbs parents until one has a
        // click listener.
        var row = find(main.findViewById(R.id.main_tab_container), "Notifications")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
        // Taking the list's parent as the page lets find and texts also reach the header, such as
        // the count.
        val page = main.findViewById<View>(R.id.notifications_list).parent as View
        // Waiting for a row every test account has makes sure the list has loaded before a test
        // reads it.
        waitFor { find(page, "Lumen Sound uploaded") != null }
        return main to page
    }

    private fun row(page: View, text: String): View {
        var view = find(page, text)!!
        // Climbs to the view with id notification_title, then two more parents up, which is taken
        // to be the whole row.
        while (view.id != R.id.notification_title || view.parent !is View) view = view.parent as View
        return (view.parent as View).parent as View
    }

    @Test
    fun theListShowsTheAccountsNotificationsAndHideRemovesOne() {
        val (_, page) = openNotifications("notif_hide")
        val shown = texts(page)
        // The header shows the count: 3 before hiding, 2 after.
        assertTrue(shown.toString(), "Notifications" in shown && "3" in shown)
        assertTrue(shown.any { it.startsWith("Lumen Sound replied") } && shown.any { it.startsWith("New from your subscriptions") })

        row(page, "Lumen Sound uploaded").findViewById<View>(R.id.notification_more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("Hide this notification", menu.menu.getItem(0).title)
        // Calls the menu's listener directly with the first item, as a tap on it would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        waitFor { find(page, "Lumen Sound uploaded") == null }
        assertTrue(find(page, "Lumen Sound replied") != null)
        waitFor { "2" in texts(page) }
    }

    @Test
    fun theMeTabsBadgeShowsTheUnreadCountWhichDropsWhenOneIsRead() {
        val (main, page) = openNotifications("notif_badge")
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        val badge = (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is MeBottomTabView }.findViewById<TextView>(R.id.tab_badge)
        // The badge must show 3. Opening the subscriptions notification marks it read and drops
        // the badge to 2.
        waitFor { badge.isShown && badge.text.toString() == "3" }
        row(page, "New from your subscriptions").performClick()
        waitFor { badge.text.toString() == "2" }
    }

    @Test
    fun aVideoRowOpensItsVideoAndTurningAChannelOffRemovesAllOfIt() {
        val (main, page) = openNotifications("notif_open")
        row(page, "New from your subscriptions").performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        // Tapping a video row starts an activity whose play_queue_key extra is v10.
        assertEquals("v10", intent.getStringExtra("play_queue_key"))

        row(page, "Lumen Sound uploaded").findViewById<View>(R.id.notification_more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("Turn off all from Lumen Sound", menu.menu.getItem(1).title)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        // Every row starting with "Lumen Sound" goes, while the row from subscriptions stays.
        waitFor { find(page, "Lumen Sound") == null }
        assertTrue(find(page, "New from your subscriptions") != null)
    }

    @Test
    fun aCommentRowOpensTheCommentsItPointsAtUnlessRestrictedModeIsOn() {
        val (main, page) = openNotifications("notif_comment")
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // With the primary switch on, the comment row only shows the restricted-mode toast. find
        // returning null for the comment text shows no comments page opened.
        AppSettings.primarySwitch().set(true)
        row(page, "Lumen Sound replied").performClick()
        idle()
        assertEquals("Comments are off in restricted mode", ShadowToast.getTextOfLatestToast())
        assertNull(find(content, "The bridge at 2:10"))

        AppSettings.primarySwitch().set(false)
        row(page, "Lumen Sound replied").performClick()
        waitFor { find(content, "Who else is here") != null }
        // The last child of the content view is the comments page just opened. Its first three
        // texts must be the video title, the author and the notified comment.
        val comments = texts(content.getChildAt(content.childCount - 1))
        assertEquals(comments.toString(), listOf("Night Drive - Official Video", "Mara", "The bridge at 2:10 gives me chills every time."),
            comments.take(3))
        assertTrue(comments.toString(), "Thank you! That part took weeks." in comments && "Same here, on repeat all week." in comments)

        // Clicking two levels above the comment's text opens its replies page, which becomes
        // content's fourth child.
        find(content, "The bridge at 2:10")!!.let { (it.parent as View).parent as View }.performClick()
        waitFor { content.childCount == 4 && "Thank you! That part took weeks." in texts(content.getChildAt(3)) }
        val replies = content.getChildAt(3)
        assertTrue(texts(replies).toString(), "The bridge at 2:10 gives me chills every time." in texts(replies))
        // Earlier started activities are cleared so nextStartedActivity is the one from the title
        // tap, carrying v02.
        shadowOf(main).clearNextStartedActivities()
        find(replies, "Night Drive")!!.performClick()
        idle()
        assertEquals("v02", shadowOf(main).nextStartedActivity.getStringExtra("play_queue_key"))
    }

    @Test
    fun aReplyPostedOnTheNotificationsRepliesShowsThereAndUnderItsCommentUntilItIsDeleted() {
        val (main, page) = openNotifications("notif_reply")
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        row(page, "Lumen Sound replied").performClick()
        waitFor { find(content, "Who else is here") != null }
        find(content, "The bridge at 2:10")!!.let { (it.parent as View).parent as View }.performClick()
        waitFor { content.childCount == 4 && find(content.getChildAt(3), "Same here") != null }
        find(content.getChildAt(3), "Add a reply")!!.performClick()
        // The dialog lives in some fragment's child fragment manager. The lambda searches again on
        // each call because the dialog appears only after the tap.
        val dialog = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AddCommentDialog>().firstOrNull()?.view }
        waitFor { dialog() != null }
        dialog()!!.findViewById<EditText>(R.id.et_content).setText("Heard it live too")
        dialog()!!.findViewById<View>(R.id.v_send).performClick()
        // The reply must show both on the replies page (child 3) and under its comment on the
        // comments page (child 2), where the count then reads "3 replies".
        waitFor { find(content.getChildAt(3), "Heard it live too") != null && find(content.getChildAt(2), "Heard it live too") != null }
        val comments = content.getChildAt(2)
        assertTrue(texts(comments).toString(), find(comments, "3 replies") != null)

        val reply = find(comments, "Heard it live too")!!.parent as View
        reply.findViewById<View>(R.id.tv_delete).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { find(comments, "Heard it live too") == null && find(content.getChildAt(3), "Heard it live too") == null }
        assertTrue(texts(comments).toString(), find(comments, "2 replies") != null)
    }

    @Test
    fun aNotifiedCommentComesFirstWithItsRepliesAndOnlyOnce() {
        // Takes the first comment of v16's second page, so it is not among the comments shown
        // first by default.
        val later = VideoSite.comments("v16", VideoSite.comments("v16", "").body!!.nextToken).body!!.items.first()
        // Fetching by that comment's id with kind "comment" must put it first, with its replies,
        // and no later page may repeat it.
        val first = CommentRepository.fetchComments(later.id, "comment", "")
        assertEquals(later.id, first.comments().first().commentId)
        assertEquals(later.replies.map { it.text }, first.comments().first().replies().map { it.text })
        var token = first.nextPageToken()
        while (token.isNotEmpty()) {
            val page = CommentRepository.fetchComments(later.id, "comment", token)
            assertFalse(page.comments().any { it.commentId == later.id })
            token = page.nextPageToken()
        }
        // Fetching by video id keeps the site's own first-page order.
        assertEquals(VideoSite.comments("v16", "").body!!.items.map { it.id },
            CommentRepository.fetchComments("v16", "video", "").comments().map { it.commentId })
    }

    @Test
    fun signedOutTheListIsEmpty() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get()
        idle()
        // Opens the page directly with no one signed in, so it shows its empty message and no
        // account's rows.
        com.altezo.official.util.PageOpener.open(main,
            com.altezo.official.module.app_notification.impl.ui.notifications.NotificationsFragment())
        waitFor { find(main.findViewById(android.R.id.content), "No notifications yet") != null }
        assertFalse(texts(main.findViewById(android.R.id.content)).any { it.startsWith("Lumen Sound uploaded") })
    }
}

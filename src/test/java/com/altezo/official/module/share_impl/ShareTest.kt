/*
 * Checks the share sheets under Robolectric by launching the main activity, tapping through its
 * tab bar and then tapping rows in the sheet's list. installChatApp registers a plain-text
 * ACTION_SEND target, so a named app shows up among the rows. The tests read back what each row
 * did from the started-activity queue and the clipboard. Both sheet helpers wait for the list to
 * fill and empty the started-activity queue before returning, so the next intent read is the one
 * the row tap started. Every controller built is kept, switched back to the Home tab and destroyed
 * after the test.
 */
package com.altezo.official.module.share_impl

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.module.me_impl.init.MeBottomTabView
import com.altezo.official.module.shorts_impl.init.ShortsBottomTabView
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The share sheet of a link, opened by a short's Share on the Shorts tab, and the Me page's "Share
 * the app" sheet: their targets and what each sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h880dp")
class ShareTest {

    /**
     * The Robolectric application, whose started-activity queue and clipboard the tests read.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every main activity built in a test. A test may open the sheet twice, so there can be
     * several, and close handles each one.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun close() {
        // Back on the Home tab, which the next launch opens on.
        controllers.forEach { it.get().findViewById<LinearLayout>(R.id.tab_bar).getChildAt(0).performClick(); idle(); it.destroy() }
        idle()
    }

    /**
     * Runs the tasks already due on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A chat app that takes shared text, as the package manager lists it. */
    private fun installChatApp() {
        // A resolve entry labelled Chat. The package and class names are set both on the activity
        // and on its application info, and the first test expects the sent intent to name this
        // class.
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "org.example.chat"
                name = "org.example.chat.ShareActivity"
                applicationInfo = ApplicationInfo().apply { packageName = "org.example.chat" }
                nonLocalizedLabel = "Chat"
            }
            nonLocalizedLabel = "Chat"
        }
        // The entry is added for ACTION_SEND with type text/plain, so a package-manager query for
        // a matching intent returns it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), info)
    }

    /** Launches the main page, opens the Shorts tab and taps the first short's Share. */
    private fun openSheet(): Pair<MainActivity, RecyclerView> {
        // Built from the package's launch intent, as the launcher starts it, and recorded for
        // close.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is ShortsBottomTabView }.performClick()
        idle()
        // Depth-first search for the first shown view with id short_share, so a share button on a
        // page that is not shown is passed over.
        fun shown(view: View): View? = when {
            view.id == R.id.short_share && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it)) }
            else -> null
        }
        shown(main.window.decorView)!!.performClick()
        idle()
        // The sheet is the fragment tagged link_share; the !! fails the test if the tap did not
        // add it.
        val list = main.supportFragmentManager.findFragmentByTag("link_share")!!.requireView().findViewById<RecyclerView>(R.id.share_list)
        // The rows may not be there at once. Up to 300 polls of 10 ms of real time, each followed
        // by idle, give the list about three seconds to fill.
        repeat(300) { if (list.childCount == 0) Thread.sleep(10).also { idle() } }
        // Discards every intent started so far, so the next read sees only what a row tap starts.
        while (shadowOf(app).nextStartedActivity != null) continue
        return main to list
    }

    /**
     * Taps the single laid-out row whose share_item_name equals name; single fails on none or
     * several.
     */
    private fun RecyclerView.tap(name: String) {
        (0 until childCount).map { getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.share_item_name).text == name }.performClick()
        idle()
    }

    @Test
    fun anAppPickedInTheSheetIsSentTheShortsLink() {
        installChatApp()
        val (main, list) = openSheet()
        // With Chat installed it comes first, followed by Copy link and More.
        assertEquals(listOf("Chat", "Copy link", "More"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.share_item_name).text.toString() })

        list.tap("Chat")
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("org.example.chat.ShareActivity", sent.component!!.className)
        // The text sent is the short's title, a newline, then the short's link.
        assertEquals("Trick Shot Goal\nhttps://www.altezo.invalid/shorts/s04", sent.getStringExtra(Intent.EXTRA_TEXT))
        // Picking an app target closes the sheet.
        assertNull(main.supportFragmentManager.findFragmentByTag("link_share"))
    }

    @Test
    fun copyLinkPutsTheLinkOnTheClipboardAndMoreOpensTheSystemSheet() {
        val (_, list) = openSheet()
        list.tap("Copy link")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://www.altezo.invalid/shorts/s04", clip.getItemAt(0).text.toString())
        // Copying the link starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)

        // A new launch gives a fresh sheet for trying the More row.
        val (_, again) = openSheet()
        again.tap("More")
        val chooser = shadowOf(app).nextStartedActivity
        // More wraps the send intent in a system chooser whose title is the short's title. The
        // text itself travels in the chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Trick Shot Goal", chooser.getStringExtra(Intent.EXTRA_TITLE))
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Trick Shot Goal\nhttps://www.altezo.invalid/shorts/s04", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Launches the main page, taps Me, then "Share the app"; the sheet's Link page is shown. */
    private fun openAppSheet(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is MeBottomTabView }.performClick()
        idle()
        fun find(view: View): View? = when {
            view is TextView && view.text == "Share the app" -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The search covers only main_tab_container, then climbs to the first ancestor with a
        // click listener. The cast throws if the climb runs past the last view without finding
        // one.
        var row = find(main.findViewById(R.id.main_tab_container))!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
        // The app sheet is the fragment tagged share_myself.
        return main.supportFragmentManager.findFragmentByTag("share_myself")!!.requireView()
    }

    /**
     * Waits for the share list inside this view and flushes the started-activity queue, as
     * openSheet does.
     */
    private fun View.rows(): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.share_list)
        repeat(300) { if (list.childCount == 0) Thread.sleep(10).also { idle() } }
        while (shadowOf(app).nextStartedActivity != null) continue
        return list
    }

    @Test
    fun theAppsLinkGoesToAnAppPickedOnTheShareTheAppSheet() {
        installChatApp()
        val sheet = openAppSheet()
        // The app sheet carries its own title.
        assertEquals("Share AlteZo with friends", sheet.findViewById<TextView>(R.id.share_title).text)
        sheet.rows().tap("Chat")
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("org.example.chat.ShareActivity", sent.component!!.className)
        // The app sheet sends an invitation ending in the app's link, not a short's link.
        assertEquals("Watch videos with AlteZo: https://www.altezo.invalid/app", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theApkPageSendsTheAppsApkThroughTheSystemSheet() {
        val sheet = openAppSheet()
        // Switching to the APK page changes what the More row shares.
        sheet.findViewById<View>(R.id.share_tab_apk).performClick()
        idle()
        sheet.rows().tap("More")
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser's inner intent carries the package-archive MIME type, and EXTRA_STREAM holds
        // a content URI from the app's share provider.
        assertEquals("application/vnd.android.package-archive", sent.type)
        val apk = sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.tornero.altezo.official.share/share/AlteZo.apk", apk.toString())
    }
}

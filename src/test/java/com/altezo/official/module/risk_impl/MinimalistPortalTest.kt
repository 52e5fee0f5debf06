/*
 * Seeds remote config sections so the main page starts in minimalist risk mode with one portal
 * site, opens that tab, and drives the privacy dialog shown there. After the user agrees, the
 * tests open a site, the search entry, the Settings page with its incognito toggle and policy
 * link, and the Recommended page. Exiting the dialog must finish the activity. The cached config,
 * the risk mode and the incognito flag are process-wide, so close overwrites the sections with
 * empty objects and resets the mode and flag.
 */
package com.altezo.official.module.risk_impl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appinit.AppHelper
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.module.deeplink_impl.browser.InternalBrowserActivity
import aks.IncognitoHolder
import com.altezo.official.module.risk_impl.init.MinimalistBottomTabView
import com.altezo.official.module.me_impl.policy.OTPWActivity
import com.altezo.official.module.risk_impl.privacy.PrivacyAgreement
import com.altezo.official.module.risk_impl.privacy.PrivacyDialog
import com.altezo.official.module.risk_interface.RiskManager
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
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The risk mode the remote config sets: the Minimalist tab's portal and its privacy consent. */
@RunWith(RobolectricTestRunner::class)
class MinimalistPortalTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        idle()
        // Empty sections are written and reloaded so later tests do not start in minimalist mode.
        cache("risk" to "{}", "minimalist" to "{}")
        RiskManager.instance.setMode(RiskManager.MODE_NORMAL)
        IncognitoHolder.isIncognito = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Caches remote config sections and loads them, as a start with that config does. */
    private fun cache(vararg sections: Pair<String, String>) {
        // Runs block on the init executor and waits up to 10 seconds, so the work there finishes
        // before the test goes on.
        fun onInitThread(block: () -> Unit) = FutureTask(block).also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        // Each pair is a section name and its JSON, written with timestamp 0.
        onInitThread { sections.forEach { ConfigDatabase.instance.getConfigDao().insert(SectionEntity(it.first, it.second, 0L)) } }
        ConfigInitializer.initialize("app")
        // Waits on an empty task after initialize, so the init executor's earlier tasks get their
        // turn before the page starts.
        onInitThread { }
        idle()
    }

    /** The main page in the risk mode the config names, on the Minimalist tab. */
    private fun openMinimalist(): MainActivity {
        // One site with an empty icon; the test later finds it on the portal by its title.
        cache("risk" to """{"mode":"minimalist"}""", "minimalist" to """{"sites":[{"link":"https://example.org/news","icon":"","title":"News"}]}""")
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        val main = controller!!.get()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is MinimalistBottomTabView }.performClick()
        idle()
        return main
    }

    private fun privacyDialog(main: MainActivity): PrivacyDialog? {
        // Collects fragments recursively through each child manager, so a dialog shown from a
        // nested fragment is found too.
        fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> =
            fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        return all(main.supportFragmentManager.fragments).filterIsInstance<PrivacyDialog>().firstOrNull()
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the given text,
     * or null.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theMinimalistTabShowsThePortalAfterTheAgreementAndASiteOpens() {
        val main = openMinimalist()
        val dialog = privacyDialog(main)!!
        dialog.requireView().findViewById<View>(R.id.privacy_agree).performClick()
        idle()
        assertNull(privacyDialog(main))
        assertTrue(PrivacyAgreement.instance.agreed)

        // The search is limited to the tab container, so only the portal's own entry is tapped.
        find(main.findViewById(R.id.main_tab_container), "News")!!.performClick()
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(InternalBrowserActivity::class.java.name, opened.component!!.className)
        // The site's link is passed to the browser as init_url.
        assertEquals("https://example.org/news", opened.getStringExtra("init_url"))

        main.findViewById<View>(R.id.portal_search).performClick()
        idle()
        // The portal's search entry opens the browser at a fixed start page.
        assertEquals("https://www.google.com/", shadowOf(main).nextStartedActivity.getStringExtra("init_url"))
    }

    @Test
    fun leavingThePrivacyConsentClosesTheAppAndKeepsNoAgreement() {
        val main = openMinimalist()
        privacyDialog(main)!!.requireView().findViewById<View>(R.id.privacy_exit).performClick()
        idle()
        // Exiting finishes the main page, and no agreement is recorded.
        assertTrue(main.isFinishing)
        assertFalse(PrivacyAgreement.instance.agreed)
    }

    /** The portal after the privacy agreement, with the page its [button] opened. */
    private fun openFromPortal(button: String): View {
        val main = openMinimalist()
        privacyDialog(main)!!.requireView().findViewById<View>(R.id.privacy_agree).performClick()
        // Searches the whole decor view, so the page the button opened on top of the portal is
        // covered too.
        find(main.window.decorView, button)!!.performClick()
        idle()
        return main.window.decorView
    }

    @Test
    fun theSettingsOpenFromThePortalAndKeepIncognito() {
        val screen = openFromPortal("Settings")
        assertNull(find(screen, "Incognito is on"))
        (find(screen, "Incognito")!!.parent as View).performClick()
        idle()
        // The first tap turns incognito on and shows the "on" label; the second tap clears both.
        assertTrue(IncognitoHolder.isIncognito)
        assertTrue(find(screen, "Incognito is on") != null)
        (find(screen, "Incognito")!!.parent as View).performClick()
        idle()
        assertFalse(IncognitoHolder.isIncognito)
        assertNull(find(screen, "Incognito is on"))

        (find(screen, "Privacy policy")!!.parent as View).performClick()
        val opened = shadowOf(controller!!.get()).nextStartedActivity
        // The privacy policy row opens OTPWActivity.
        assertEquals(OTPWActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun theRecommendedPageListsTheSiteChannelsAndVideos() {
        val screen = openFromPortal("Recommended")
        // The expected data comes straight from VideoSite's home feed, and the channel name is
        // taken from the first video.
        val videos = videosite.VideoSite.homeFeed("", "", null).body!!.items.filterIsInstance<videosite.SiteVideo>()
        val channel = videosite.VideoSite.channel(videos[0].channel)!!.name
        // Tries up to 50 times, 100 ms apart (about 5 s), until the channel name is shown.
        for (i in 0 until 50) if (find(screen, channel) == null) { Thread.sleep(100); idle() }
        assertTrue(find(screen, channel) != null)
        val list = screen.findViewById<RecyclerView>(R.id.recommend_list)
        // Scrolling to the last position binds its row, so the last video's title can be found.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        assertTrue(find(screen, videos.last().title) != null)
    }
}

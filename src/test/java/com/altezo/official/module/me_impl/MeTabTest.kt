/*
 * Checks the Me tab of MainActivity and the pages its rows start: settings, the policy web page,
 * the account pages, feedback and help, and the standalone Me page. A tap only records the next
 * started intent, so the test builds that activity itself from the intent. Every controller is
 * kept so close can destroy them. Sign-in goes through SignInService, and the account pages react
 * to it. close signs out and zeroes the badge count so no test sees another's account or badge.
 * Views are found by their shown text and tapped through the first parent with a click listener.
 */
package com.altezo.official.module.me_impl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.module.account_impl.page.account.OTACActivity
import com.altezo.official.module.account_impl.page.ask.LogInToAskDialog
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.account_interface.AccountLoginHelper
import com.altezo.official.module.account_interface.AccountState
import com.altezo.official.module.account_interface.AccountSuccessEvent
import com.altezo.official.module.feedback_impl.page.OTFHActivity
import com.altezo.official.module.feedback_impl.page.dialog.FeedbackSubmitDialog
import com.altezo.official.module.me_impl.init.MeBottomTabView
import com.altezo.official.module.me_impl.me.OTMEActivity
import com.altezo.official.module.me_interface.BadgeCountRepository
import com.altezo.official.module.me_interface.IMeComponent
import com.altezo.official.util.SpUtils
import feedbackserver.FeedbackServer
import com.altezo.official.module.me_impl.policy.OTPWActivity
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The Me tab of the launcher's main page: its rows and what they open, the account pages among them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h880dp")
class MeTabTest {

    /**
     * Star-typed so the main, account, policy, feedback and Me page controllers share one list for
     * teardown.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { it.destroy() }
        SignInService.signOut()
        // The badge count lives in BadgeCountRepository.instance, so a value set by the badge test
        // is put back to 0.
        BadgeCountRepository.instance.count().value = 0
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main page from the launcher, on the Me tab. */
    private fun openMe(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is MeBottomTabView }.performClick()
        idle()
        return main
    }

    /** The account pages, opened with the intent a tap started. */
    private fun openAccount(from: Activity): OTACActivity {
        // nextStartedActivity removes the intent from Robolectric's queue, so each tap's intent is
        // taken once. The class check fails the test if the tap started anything else.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(OTACActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(OTACActivity::class.java, intent).setup().also { controllers += it }.get().also { idle() }
    }

    /** Lets the page's calls to the feedback server come back. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 300 rounds of idle plus a 10 ms sleep, about 3 seconds, before "timed out".
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun content(activity: Activity): View = activity.findViewById(android.R.id.content)

    /**
     * Lists the text of every shown TextView under root in depth-first order; later asserts rely
     * on that order when taking the last entries.
     */
    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds the first shown TextView whose text equals the given string, then climbs to the
     * nearest ancestor with a click listener. A missing text fails at the !! below.
     */
    private fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    @Test
    fun theMeTabListsItsRowsAndTheSettingsRowOpensSettings() {
        val main = openMe()
        val page = main.findViewById<View>(R.id.main_tab_container)
        val shown = texts(page)
        // Passing the row text as the assertion message names the missing row on failure.
        listOf("Sign in", "History", "Settings", "Privacy policy", "Version 1.0").forEach { assertTrue(it, it in shown) }

        tap(page, "Settings")
        // Only the started class name is checked; the settings page itself is not launched.
        assertEquals("com.altezo.official.module.settings_impl.OTSTActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePolicyPageLoadsItsUrlWithTheLanguageAndBackCloses() {
        val main = openMe()
        tap(main.findViewById(R.id.main_tab_container), "Privacy policy")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OTPWActivity::class.java.name, intent.component!!.className)

        val policy = Robolectric.buildActivity(OTPWActivity::class.java, intent).setup().also { controllers += it }.get()
        idle()
        val web = policy.findViewById<ViewGroup>(R.id.policy_web).getChildAt(0) as WebView
        val url = policy.getString(R.string.me_policy_url)
        // The URL from resources gets the device language as a lan query parameter; under an
        // English locale that is the URL followed by ?lan=en.
        assertEquals("$url?lan=${Locale.getDefault().language}", shadowOf(web).lastLoadedUrl)

        policy.findViewById<View>(R.id.policy_back).performClick()
        // Back finishes the page at once, with no idle needed before checking isFinishing.
        assertTrue(policy.isFinishing)
    }

    @Test
    fun signedOutTheAccountRowStartsSignInWhichClosesOnceTheSiteSignsAnAccountIn() {
        val main = openMe()
        val page = main.findViewById<View>(R.id.main_tab_container)
        tap(page, "Sign in")
        val login = openAccount(main)
        assertTrue("Sign in" in texts(content(login)))

        // Signing in through the service, not through the page, makes the sign-in page finish,
        // sets an AccountSuccessEvent and puts the account name on the Me tab.
        SignInService.signIn(SiteAccount("u1", "Ada"))
        idle()
        assertTrue(login.isFinishing)
        assertTrue(AccountState.currentEvent is AccountSuccessEvent)
        assertTrue("Ada" in texts(page))
    }

    @Test
    fun signedInTheAccountRowOpensTheManagerThatSwitchesAccountsShowsTheAvatarAndSignsOut() {
        SignInService.signIn(SiteAccount("u1", "Ada"))
        val main = openMe()
        tap(main.findViewById(R.id.main_tab_container), "Ada")
        val manager = openAccount(main)
        assertTrue(texts(content(manager)).containsAll(listOf("Manage accounts", "Switch account", "Sign out")))

        // Tapping the name opens the avatar view, whose last two shown texts are the initial and
        // the name. Back then returns to the manager list.
        tap(content(manager), "Ada")
        assertEquals(listOf("A", "Ada"), texts(content(manager)).takeLast(2))
        manager.onBackPressed()
        idle()

        tap(content(manager), "Switch account")
        assertTrue("Switch account" in texts(content(manager)))
        // Signing in again with the current account id leaves the switch page open; the later
        // sign-in with a different id finishes it.
        SignInService.signIn(SiteAccount("u1", "Ada"))
        idle()
        assertFalse(manager.isFinishing)
        SignInService.signIn(SiteAccount("u2", "Bo"))
        idle()
        assertTrue(manager.isFinishing)

        tap(main.findViewById(R.id.main_tab_container), "Bo")
        val again = openAccount(main)
        // Sign out clears AccountHolder and shows a "Signed out" toast.
        tap(content(again), "Sign out")
        assertFalse(AccountHolder.isLoggedIn())
        assertEquals("Signed out", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anActionThatNeedsAnAccountAsksToSignInFirst() {
        val main = openMe()
        // Each ask registers one onResult callback. The test expects two true values, one after
        // cancel and one after login.
        val cancelled = mutableListOf<Boolean>()
        fun ask(): LogInToAskDialog {
            // With nobody signed in, checkLogin adds a LogInToAskDialog to main; single fails if
            // none or several are present.
            AccountLoginHelper.checkLogin(null, main) { onResult { cancelled += it } }
            idle()
            return main.supportFragmentManager.fragments.filterIsInstance<LogInToAskDialog>().single()
        }
        ask().requireView().findViewById<View>(R.id.ask_cancel).performClick()
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is LogInToAskDialog })
        // Cancel must not start the account page; the safe calls also pass when nothing was
        // started.
        assertFalse(shadowOf(main).nextStartedActivity?.component?.className == OTACActivity::class.java.name)

        ask().requireView().findViewById<View>(R.id.ask_login).performClick()
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is LogInToAskDialog })
        // Login starts the account page, which openAccount checks by class name.
        openAccount(main)
        assertEquals(listOf(true, true), cancelled)
    }

    @Test
    fun feedbackAndHelpSendsFeedbackWithAMessageOnlyAndItsHelpLinksOpenMyFeedback() {
        val main = openMe()
        tap(main.findViewById(R.id.main_tab_container), "Feedback and help")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OTFHActivity::class.java.name, intent.component!!.className)
        // The feedback page is started with a scene extra of "me".
        assertEquals("me", intent.getStringExtra("scene"))
        val page = Robolectric.buildActivity(OTFHActivity::class.java, intent).setup().also { controllers += it }.get()
        idle()
        assertTrue(texts(content(page)).containsAll(listOf("Help", "My feedback", "More apps")))

        fun submitDialog() = page.supportFragmentManager.fragments.filterIsInstance<FeedbackSubmitDialog>().singleOrNull()
        tap(content(page), "My feedback")
        val dialog = submitDialog()!!.requireView()
        // Submitting with an empty message shows a toast and keeps the dialog open.
        dialog.findViewById<View>(R.id.feedback_submit).performClick()
        idle()
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast())
        assertTrue(submitDialog() != null)

        dialog.findViewById<EditText>(R.id.feedback_message).setText("The player stops after an hour")
        // The contact field is filled too; the server record carries it under contact next to msg.
        dialog.findViewById<EditText>(R.id.feedback_contact).setText("me@example.org")
        dialog.findViewById<View>(R.id.feedback_submit).performClick()
        // Sending completes asynchronously, so the test polls until the dialog closes.
        waitFor { submitDialog() == null }
        assertEquals("Thank you, your feedback was sent", ShadowToast.getTextOfLatestToast())
        // FeedbackServer.submissions records each request, so the last one holds what this dialog
        // sent.
        val sent = FeedbackServer.submissions.last()
        assertEquals("The player stops after an hour", sent["msg"])
        assertEquals("me@example.org", sent["contact"])

        tap(content(page), "Help")
        val web = page.findViewById<ViewGroup>(R.id.help_web).getChildAt(0) as WebView
        assertEquals("${page.getString(R.string.feedback_help_url)}?lan=${Locale.getDefault().language}", shadowOf(web).lastLoadedUrl)
        // The help WebView's client returns true for the my-feedback link, taking it over instead
        // of loading it, and the submit dialog appears.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://altezo.app/my/feedback"))
        idle()
        assertTrue(submitDialog() != null)
    }

    @Test
    fun theMeTabsBadgeShowsTheCountUpTo99OrADot() {
        val main = openMe()
        val tab = main.findViewById<LinearLayout>(R.id.tab_bar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is MeBottomTabView } }
        val badge = tab.findViewById<TextView>(R.id.tab_badge)
        fun show(count: Int) {
            BadgeCountRepository.instance.count().value = count
            idle()
        }
        // A count of 42 shows as is, 150 is capped to "99+", and -1 hides the number and shows the
        // dot.
        show(42)
        assertEquals("42", badge.text.toString())
        show(150)
        assertEquals("99+", badge.text.toString())
        assertTrue(badge.isShown)
        show(-1)
        assertFalse(badge.isShown)
        assertTrue(tab.findViewById<View>(R.id.tab_dot).isShown)
    }

    @Test
    fun fromAnotherPageTheMePageOpensOnItsOwnAndClosesWhenTheThemeChanges() {
        // The policy page, built without an intent, serves as a page other than the main one.
        val policy = Robolectric.buildActivity(OTPWActivity::class.java).setup().also { controllers += it }.get()
        // IMeComponent.open starts OTMEActivity as its own activity rather than switching a tab.
        IMeComponent.open(policy)
        val intent = shadowOf(policy).nextStartedActivity
        assertEquals(OTMEActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(OTMEActivity::class.java, intent).setup().also { controllers += it }
        idle()
        assertTrue(texts(content(controller.get())).containsAll(listOf("Sign in", "History", "Settings", "Feedback and help")))

        // The theme preference is changed while the page is paused; after resume the page is
        // finishing.
        controller.pause()
        SpUtils.getDefault(controller.get()).edit().putString("app_theme", "dark").commit()
        controller.resume()
        idle()
        assertTrue(controller.get().isFinishing)
        // The key is removed so the dark theme does not carry into later tests.
        SpUtils.getDefault(controller.get()).edit().remove("app_theme").commit()
    }
}

/*
 * Exercises the coins center opened from the Coins tab of the main page, with CoinsServer reset
 * before each test and balances read back from SessionHolder's session. Data loads off the main
 * thread, so waitFor alternates 20 ms looper idles with short sleeps until a condition holds.
 * Pages are driven by shown text through texts, find and tap, and dialogs are fetched from the
 * fragment manager by tag. Every built activity is kept in controllers, so close can destroy it
 * and historyListsTenAPage can deliver a new intent to the last one.
 */
package com.altezo.official.module.fission_impl

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import coinsserver.CoinsServer
import com.altezo.official.module.fission_impl.coins.CoinsActivity
import com.altezo.official.module.fission_impl.coins.guide.CoinsGuideManager
import com.altezo.official.module.fission_impl.init.CoinsBottomTabView
import com.google.android.material.tabs.TabLayout
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import repository.CoinRepository
import repository.SessionHolder

/** The coins center, opened from the main page's Coins tab, on the coins server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CoinsCenterTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun fresh() {
        // Each test starts from CoinsServer's reset state, and the repository call that follows
        // finishes under runBlocking before any page opens.
        CoinsServer.reset()
        runBlocking { CoinRepository.reportTask("none", 0) }
    }

    @After
    fun close() {
        controllers.forEach { it.destroy() }
        // Lets the pages' collectors finish, which frees their places on the app-wide flows.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Unlike a plain idle, idleFor moves the looper's clock 20 ms ahead, so tasks posted with
     * short delays also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Idles the main thread until [done] holds (the coins data loads off it). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of a 20 ms idle and a 10 ms sleep, about 5 seconds of sleep, before an
        // AssertionError.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Texts of the shown TextViews under this view in depth-first order, which follows the layout;
     * the exact list checked in the redeem test depends on that order.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString()?.takeIf { isShown })

    /**
     * Clicks the matched view itself, not a clickable parent. A missing text throws
     * NullPointerException, and a matched view without a listener simply ignores the click.
     */
    private fun View.tap(text: String) = find(text)!!.performClick().also { idle() }

    /**
     * Unlike texts, a match must itself be shown; the search still descends into hidden groups but
     * finds nothing there, since their children are not shown either.
     */
    private fun View.find(text: String): View? =
        if (this is TextView && this.text.toString() == text && isShown) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /** Taps the Coins tab of the main page and opens the coins center it starts. */
    private fun openCoins(): CoinsActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is CoinsBottomTabView }.performClick()
        idle()
        // The tab's click must start CoinsActivity, and that same intent is used to build the
        // page.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CoinsActivity::class.java.name, intent.component!!.className)
        val coins = Robolectric.buildActivity(CoinsActivity::class.java, intent).setup().also { controllers += it }.get()
        // Any shown text ending in " coins", such as the balance "0 coins" or a task label, means
        // the data has arrived.
        waitFor { root(coins).texts().any { it.endsWith(" coins") } }
        return coins
    }

    private fun root(activity: CoinsActivity): View = activity.window.decorView

    /**
     * Throws if the session is null.
     */
    private fun balance() = SessionHolder.session.value!!.coins

    private fun dialog(activity: CoinsActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun coinsTabOpensTheCoinsCenterWithItsTabs() {
        val coins = openCoins()
        val tabs = coins.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Tasks", "Invite", "Redeem"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(root(coins).texts().containsAll(listOf("0 coins", "Check in today for 10 coins", "Finish the coins guide")))
    }

    @Test
    fun goOnTheGuideTaskShowsTheGuideWhoseRewardStepPays() {
        val coins = openCoins()
        // The first visit shows the guide; back closes it, and Go on its task shows it again.
        waitFor { root(coins).find("Next") != null }
        coins.onBackPressed()
        idle()
        assertEquals(null, root(coins).find("Next"))
        (root(coins).find("Finish the coins guide")!!.parent as View).tap("Go")
        // The guide shows two Next steps before its reward step.
        repeat(2) {
            waitFor { root(coins).find("Next") != null }
            root(coins).tap("Next")
        }
        waitFor { root(coins).find("Get 50 coins") != null }
        root(coins).tap("Get 50 coins")
        // The reward step's coins reach the balance once, and the guide closes.
        waitFor { !CoinsGuideManager.preparedToShowFlow().value && root(coins).texts().contains("50 coins") }
        assertEquals(null, root(coins).find("Get 50 coins"))
        // The balance started at 0 after the reset, so 50 means exactly one payment.
        assertEquals(50L, balance())
    }

    @Test
    fun aTaskRewardIsAddedOnce() {
        val coins = openCoins()
        root(coins).tap("Check in today for 10 coins")
        waitFor { root(coins).texts().contains("Checked in today (+10 coins)") }
        assertTrue(root(coins).texts().contains("10 coins"))
        // A second check_in report is answered with 0, so the balance stays at 10 from the single
        // tap.
        runBlocking { assertEquals(0L, CoinRepository.reportTask("check_in")) }
        assertEquals(10L, balance())
    }

    @Test
    fun redeemCostsThePriceAndFailsWhenTheBalanceIsShort() {
        CoinsServer.applyInvitationCode("AZ7K2Q") // 100
        runBlocking { listOf("check_in", "user_guide").forEach { CoinRepository.reportTask(it) } } // +60
        val coins = openCoins()
        coins.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        waitFor { root(coins).find("7 days for 500 coins · SVIP") != null }
        // 500 coins: too few; the dialog says so and nothing is taken.
        (root(coins).find("7 days for 500 coins · SVIP")!!.parent as View).tap("Redeem")
        // The first Redeem belongs to the product row and opens the redeem_confirm dialog; this
        // one, inside the dialog, confirms the purchase.
        dialog(coins, "redeem_confirm")!!.requireView().tap("Redeem")
        waitFor { dialog(coins, "redeem_confirm")!!.requireView().texts().contains("Not enough coins for this product") }
        // 160 is below the 500 price, so the balance stays at 100 + 60 = 160 and the dialog stays
        // open with the message.
        assertEquals(160L, balance())
        dialog(coins, "redeem_confirm")!!.dismiss()
        // 100 coins: redeemed, and the result says so.
        (root(coins).find("7 days for 100 coins · VIP")!!.parent as View).tap("Redeem")
        dialog(coins, "redeem_confirm")!!.requireView().tap("Redeem")
        // Confirming the 100-coin product succeeds and brings up the redeem_result dialog.
        waitFor { dialog(coins, "redeem_result") != null }
        // The comparison also fixes the order of the result dialog's shown texts.
        assertEquals(listOf("7", "-days-", "Redeemed", "You got 7 days VIP.", "Your VIP: 7 days", "OK"), dialog(coins, "redeem_result")!!.requireView().texts())
        // 160 - 100 = 60 coins left, and the session gains 7 VIP days.
        assertEquals(60L, balance())
        assertEquals(7L, SessionHolder.session.value!!.vipDays)
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    fun historyListsTenAPage() {
        // Twelve gained entries are added directly to CoinsServer's account before the page opens.
        repeat(12) { CoinsServer.account().gained.add(CoinsServer.Entry("Daily check-in", 10, it.toLong())) }
        val coins = openCoins()
        root(coins).tap("History")
        // Tapping History starts an intent for CoinsActivity itself; it is delivered with
        // newIntent to the last controller, which is the coins center built by openCoins.
        controllers.last().newIntent(shadowOf(coins).nextStartedActivity)
        // The first page shows 10 of the 12 entries.
        waitFor { coins.findViewById<View>(R.id.fragment_container).findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 10 }
        val list = coins.findViewById<View>(R.id.fragment_container).findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling to position 9, the last row of the first page, loads the rest: 10 + 2 = 12.
        list.scrollToPosition(9)
        waitFor { list.adapter!!.itemCount == 12 }
        assertTrue(list.texts().contains("Daily check-in"))
    }

    @Test
    fun anInvalidInvitationCodeIsRefused() {
        val coins = openCoins()
        coins.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        coins.findViewById<View>(R.id.invite_enter_code).performClick()
        idle()
        val view = dialog(coins, "invitation_code")!!.requireView()
        view.findViewById<EditText>(R.id.code_input).setText("NOPE42")
        view.tap("Submit")
        // An unknown code leaves the dialog open with an error text.
        waitFor { view.texts().contains("This invitation code is not valid") }
        // One's own code is refused too; another user's is accepted once and rewarded.
        assertEquals(CoinsServer.CODE_INVALID, CoinsServer.applyInvitationCode("QF5N8B"))
        view.findViewById<EditText>(R.id.code_input).setText("AZ7K2Q")
        view.tap("Submit")
        // A valid code entered in the dialog closes it and pays 100 onto a zero balance.
        waitFor { dialog(coins, "invitation_code") == null }
        assertEquals(100L, balance())
        // Once one code has been accepted, applying any further one returns CODE_USED.
        assertEquals(CoinsServer.CODE_USED, CoinsServer.applyInvitationCode("MX4P9D"))
    }
}

/*
 * Exercises the Shorts page under Robolectric. Each test launches the main activity on Home and
 * reaches the Shorts page either by tapping its tab or through ShortsFragment.open with launch
 * parameters. It then swipes the pager, taps card buttons and reads the view model's list.
 * Expected values come from VideoSite, queried directly for pages, like counts, ratings and
 * subscriptions, so each check compares the screen with what the site holds. The tab and sign-in
 * state carry over between tests, so Home is selected before each test and the account signed out
 * after it.
 */
package com.altezo.official.module.shorts_impl

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import abx.TabNavigator
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.deeplink_impl.browser.InternalBrowserActivity
import com.altezo.official.module.shorts_impl.fragment.ShortVideoCardFragment
import com.altezo.official.module.shorts_impl.fragment.ShortsAdCardFragment
import com.altezo.official.module.shorts_impl.fragment.ShortsCommentsDialog
import com.altezo.official.module.shorts_impl.fragment.ShortsDescriptionDialog
import com.altezo.official.module.shorts_impl.init.ShortsBottomTabView
import com.altezo.official.module.shorts_impl.viewmodel.ShortVideoViewModel
import com.altezo.official.module.shorts_interface.InitData
import com.altezo.official.module.shorts_interface.ShortsLaunchParams
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import entity.ChannelImage
import entity.VideoChannelEntity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import videosite.VideoSite

/** The Shorts tab and the Shorts page opened with launch parameters, on the video site's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShortsTabTest {

    /**
     * The current test's activity. It stays null until launch runs and is destroyed in close.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** Each launch opens on the Home tab, whichever tab an earlier test left selected. */
    @Before
    fun startOnHome() {
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
    }

    @After
    fun close() {
        controller?.destroy()
        idle()
        // Signing out after the activity is gone leaves the next test starting signed out.
        SignInService.signOut()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Started from the package's launch intent, as the launcher does, then drained so the
        // first tab is set up.
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        return controller!!.get()
    }

    /** The main page on the Shorts tab, tapped as a user does. */
    private fun openShortsTab(): ShortsFragment {
        val main = launch()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is ShortsBottomTabView }.performClick()
        idle()
        return shortsPage(main)
    }

    /**
     * Every fragment in the tree: the given ones first, then, recursively, those in each one's
     * child manager.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /**
     * single fails unless exactly one ShortsFragment is somewhere in the tree.
     */
    private fun shortsPage(main: MainActivity) = all(main.supportFragmentManager.fragments).filterIsInstance<ShortsFragment>().single()

    /** The activity a tap starts, once the ones started before it are passed. */
    private fun started(tap: () -> Unit): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Empties the started-activity queue; nextStartedActivity returns null once nothing is
        // left.
        while (app.nextStartedActivity != null) continue
        tap()
        idle()
        // The first intent started after the tap; null means the tap started nothing.
        return app.nextStartedActivity
    }

    private fun ShortsFragment.pager() = requireView().findViewById<ViewPager2>(R.id.shorts_pager)

    /**
     * ViewModelProvider(this) returns the instance already stored for this fragment, so these are
     * the ids the page itself shows.
     */
    private fun ShortsFragment.ids() = ViewModelProvider(this)[ShortVideoViewModel::class.java].shortsList.value.map { it.id }

    private fun ShortsFragment.swipeTo(position: Int) {
        // Jumps without smooth scrolling, so the target page is set at once and the idle lets it
        // settle.
        pager().setCurrentItem(position, false)
        idle()
    }

    /** The page on screen. */
    private fun ShortsFragment.current(): Fragment =
        childFragmentManager.fragments.single { it.isResumed && it.view?.isShown == true }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun Fragment.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun open(initData: InitData): ShortsFragment {
        val main = launch()
        // Opens the page through ShortsFragment.open with the given init data, on top of the
        // already launched main activity.
        ShortsFragment.open(main, ShortsLaunchParams(initData, BuriedPointTransmitFactory.create("test"), true))
        idle()
        return shortsPage(main)
    }

    @Test
    fun theShortsTabListsTheReelFeedWithoutDuplicatesAndPagesOnNearItsEnd() {
        val shorts = openShortsTab()
        val first = shorts.ids()
        // The site's first reel, then the first page of its sequence, which repeats the reel.
        assertEquals("s04", first.first())
        // The first load fills exactly one page: PAGE_SIZE ids, each with one pager item.
        assertEquals(VideoSite.PAGE_SIZE, first.size)
        assertEquals(first.size, shorts.pager().adapter!!.itemCount)
        assertEquals("Trick Shot Goal", (shorts.current() as ShortVideoCardFragment).text(R.id.short_title))
        // Moving to the last item should make the page load the next page.
        shorts.swipeTo(first.size - 1)
        val all = shorts.ids()
        // No id appears twice, even though the first page repeats the reel.
        assertEquals(all.distinct(), all)
        // The expected ids come straight from the site: the first page, then the page its
        // nextToken points to.
        val firstPage = VideoSite.shorts("", null).body!!
        val secondPage = VideoSite.shorts(firstPage.nextToken, null).body!!
        assertEquals((firstPage.items + secondPage.items).map { it.id }.toSet(), all.toSet())
        assertEquals(all.size, shorts.pager().adapter!!.itemCount)
    }

    @Test
    fun anAdCardTakesTheFeedsAdSlot() {
        val shorts = openShortsTab()
        // Moves near the ad slot, then onto AD_INTERVAL. The page there must be the ad card, and
        // the adapter then counts one item more than the ids.
        shorts.swipeTo(ShortsFragment.AD_INTERVAL - 2)
        shorts.swipeTo(ShortsFragment.AD_INTERVAL)
        val ad = shorts.current() as ShortsAdCardFragment
        // Only the start of the ad's text is checked.
        assertTrue(ad.text(R.id.ad_text).startsWith("Clip Studio"))
        assertEquals(shorts.ids().size + 1, shorts.pager().adapter!!.itemCount)
    }

    @Test
    fun likingAShortCountsOnceAndASecondTapTakesItBack() {
        SignInService.signIn(SiteAccount("shorts_fan", "Fan"))
        val card = openShortsTab().current()
        // The count is read from the site before the tap, so the check holds whatever likes other
        // tests left.
        val before = VideoSite.likeCount("s04")
        card.tap(R.id.short_like)
        // The button reads Like, a newline, then the count.
        assertEquals("Like\n${before + 1}", card.text(R.id.short_like))
        assertEquals("LIKE", VideoSite.rating(SignInService.account.value!!.cookie, "s04"))
        card.tap(R.id.short_like)
        assertEquals("Like\n$before", card.text(R.id.short_like))
        // After a like and its undo, a dislike selects its button and leaves the like count where
        // it began.
        card.tap(R.id.short_dislike)
        assertTrue(card.requireView().findViewById<View>(R.id.short_dislike).isSelected)
        assertEquals("Like\n$before", card.text(R.id.short_like))
        card.tap(R.id.short_dislike)
        // A second dislike tap clears the rating on the site.
        assertEquals("INDIFFERENT", VideoSite.rating(SignInService.account.value!!.cookie, "s04"))
    }

    @Test
    fun aShortsChannelIsSubscribedFromItsCardAndTheShortShared() {
        SignInService.signIn(SiteAccount("shorts_sub", "Sub"))
        val card = openShortsTab().current()
        card.tap(R.id.short_subscribe)
        assertEquals("Subscribed", card.text(R.id.short_subscribe))
        // The site confirms the subscription for the signed-in account's cookie on c_field, the
        // channel of the card shown first.
        assertTrue(VideoSite.isSubscribed(SignInService.account.value!!.cookie, "c_field"))
        card.tap(R.id.short_subscribe)
        assertEquals("Subscribe", card.text(R.id.short_subscribe))
        card.tap(R.id.short_share)
        val sheet = card.requireActivity().supportFragmentManager.findFragmentByTag("link_share")!!.requireView()
        // Taps the sheet's last row, picked by the adapter's item count. started returns the
        // chooser it opens, whose inner intent carries the short's link.
        val share = started { sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.share_list).let { it.getChildAt(it.adapter!!.itemCount - 1) }.performClick() }
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.altezo.invalid/shorts/s04"))
    }

    @Test
    fun theCommentsSheetShowsTheShortsComments() {
        val card = openShortsTab().current()
        // The button reads Comments, a newline, then the count; the first short has two.
        assertEquals("Comments\n2", card.text(R.id.short_comments))
        card.tap(R.id.short_comments)
        // The sheet is added to the card's child fragment manager, not to the activity's.
        val sheet = card.childFragmentManager.fragments.filterIsInstance<ShortsCommentsDialog>().single()
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("2 comments", sheet.text(R.id.comments_count))
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.comments_list)
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun theDescriptionSheetOpensItsLinks() {
        val card = openShortsTab().current()
        card.tap(R.id.short_title)
        val sheet = card.childFragmentManager.fragments.filterIsInstance<ShortsDescriptionDialog>().single()
        // The description is read off the main thread; the sheet shows once it is.
        val deadline = System.currentTimeMillis() + 5000
        // Drains the looper until the dialog shows or five seconds of real time pass.
        while (sheet.dialog?.isShowing != true && System.currentTimeMillis() < deadline) idle()
        assertTrue(sheet.dialog!!.isShowing)
        val text = sheet.requireView().findViewById<TextView>(R.id.description_text)
        // The description must hold exactly one clickable link.
        val link = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single()
        val opened = started { link.onClick(text) }
        // The link opens the in-app browser activity.
        assertEquals(InternalBrowserActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun shortsOpenedWithAChannelsInitDataListThatChannelsShorts() {
        // Channel init data lists only that channel's shorts, s02 then s08, with nothing added
        // after them.
        val shorts = open(InitData.ChannelData("c_pixel", "https://www.altezo.invalid/channel/c_pixel", "", null, null))
        assertEquals(listOf("s02", "s08"), shorts.ids())
        assertEquals(2, shorts.pager().adapter!!.itemCount)
    }

    @Test
    fun shortsOpenedWithATappedShortShowItFirstThenTheFeed() {
        // A tapped short built by hand, whose id must lead the list.
        val tapped = VideoChannelEntity("s07", "Sunrise at the Ridge", emptyList(), ChannelImage("", "s07"))
        val shorts = open(InitData.VideoData(tapped))
        val ids = shorts.ids()
        assertEquals("s07", ids.first())
        assertEquals(ids.distinct(), ids)
        // More than one id means the feed follows the tapped short, and the distinct check shows
        // it is not repeated.
        assertTrue(ids.size > 1)
    }
}

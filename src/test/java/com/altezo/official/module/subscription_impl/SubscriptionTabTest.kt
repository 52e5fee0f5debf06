/*
 * Drives the Subscriptions tab of the main screen under Robolectric, using helpers inherited from
 * MainScreenTest to open the tab, sign in and find views by their text. Each test sets sign-in or
 * risk state, then checks what the tab shows or what it opened. The checks cover the signed-out
 * prompt and its two buttons, and the feed, which is compared against VideoSite's own subscription
 * feed. They also cover the risk notice, paging of the full channel list, Retry after a failed
 * load, and the subscriptions row that other pages embed.
 */
package com.altezo.official.module.subscription_impl

import com.altezo.official.module.account_impl.page.account.OTACActivity
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.channel_impl.page.ChannelFragment
import com.altezo.official.module.risk_interface.RiskManager
import com.tornero.altezo.official.R
import auth.SignInService
import com.altezo.official.module.subscription_impl.page.SubscriptionItemFragment
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videosite.VideoSite

/** The Subscriptions tab: signed out, its feed, the list of channels and its Retry. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTabTest : MainScreenTest() {

    @Test
    fun signedOutTheTabAsksForSignInAndItsAvatarOpensMe() {
        val main = openSubscriptions()
        val page = content(main)
        assertNotNull(find(page, main.getString(R.string.sub_not_login)))

        // The sign-in button is checked through the shadow's record of started activities. The
        // avatar below starts no activity; it switches the bottom bar to Me through
        // MainBottomEventBus.
        page.findViewById<android.view.View>(R.id.sub_login_button).performClick()
        idle()
        assertEquals(OTACActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        page.findViewById<android.view.View>(R.id.sub_avatar).performClick()
        idle()
        assertEquals(MainTab.Me, MainBottomEventBus.selectedTab().value)
    }

    @Test
    fun signedInTheFeedShowsTheSubscribedChannelsAndTheirVideos() {
        val main = openSubscriptions()
        // The cookie of the account that signIn returns is used to ask VideoSite for the same feed
        // that the page loaded.
        val cookie = signIn("c_lumen", "c_orbit").cookie
        val page = content(main)
        assertNull(find(page, main.getString(R.string.sub_not_login)))

        val shown = texts(page)
        assertTrue(shown.containsAll(listOf("Lumen Sound", "Orbit Lab", main.getString(R.string.sub_all))))
        // The first item VideoSite returns for this cookie must come from one of the two
        // subscribed channels, and its title must be on screen. This ties the page to the site's
        // order without fixing a video id.
        val newest = VideoSite.subscriptionFeed(cookie, "").body!!.items.first()
        assertTrue(newest.channel in setOf("c_lumen", "c_orbit"))
        assertTrue(newest.title in shown)
    }

    @Test
    fun inARiskModeTheSignedInTabShowsANoticeInsteadOfTheFeed() {
        signIn("c_lumen")
        // Risk mode lives on the RiskManager singleton, so the finally block puts it back to
        // MODE_NORMAL even when an assertion fails; later tests would otherwise open in minimalist
        // mode.
        RiskManager.instance.setMode("minimalist")
        try {
            val main = openSubscriptions()
            // isShown is true only if the view and all of its ancestors are visible, so the feed
            // container must be hidden, not merely covered.
            assertTrue(main.findViewById<android.view.View>(R.id.subscription_risk_notice).isShown)
            assertFalse(main.findViewById<android.view.View>(R.id.subscription_tab_container).isShown)
        } finally {
            RiskManager.instance.setMode(RiskManager.MODE_NORMAL)
        }
    }

    @Test
    fun theListOfAllChannelsPagesThroughThemAndOpensOne() {
        // Eight channels are subscribed. The first load of the all-channels list is expected to
        // fill exactly VideoSite.PAGE_SIZE rows, and "Far Trail" is only tapped after scrolling to
        // that page's last row.
        signIn("c_lumen", "c_pixel", "c_daily", "c_field", "c_reel", "c_orbit", "c_pan", "c_trail")
        val main = openSubscriptions()
        val cards = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.subscription_header_list)
        // Scrolls the header row to its last card, where the sub_all text is expected.
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        // lays the row out again at once, as the next frame would
        cards.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(cards.width, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(cards.height, android.view.View.MeasureSpec.EXACTLY)
        )
        cards.layout(cards.left, cards.top, cards.right, cards.bottom)
        idle()
        tap(cards, main.getString(R.string.sub_all))
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sub_list)
        assertEquals(VideoSite.PAGE_SIZE, list.adapter!!.itemCount)
        list.scrollToPosition(VideoSite.PAGE_SIZE - 1)
        idle()

        tap(list, "Far Trail")
        // single() fails if no ChannelFragment, or more than one, was added, so the tap must open
        // exactly one channel page.
        val channel = main.supportFragmentManager.fragments.filterIsInstance<ChannelFragment>().single()
        assertEquals("Far Trail", channel.requireView().findViewById<android.widget.TextView>(R.id.channel_title).text.toString())
    }

    @Test
    fun retryLoadsTheListAgainAfterItFailed() {
        val account = signIn("c_pan")
        val main = openSubscriptions()
        find(content(main), main.getString(R.string.sub_all))!!.performClick()
        // Signing out before the looper is idled leaves the list's load to run signed out. The
        // test expects that load to fail, show Retry and list no rows.
        SignInService.signOut()
        idle()
        val retry = main.findViewById<android.view.View>(R.id.sub_list_retry)
        assertTrue(retry.isShown)
        assertNull(find(main.findViewById(R.id.sub_list), "Open Pan Kitchen"))

        // The same account signs back in before Retry, so the reload is expected to succeed and
        // hide Retry once the rows arrive.
        SignInService.signIn(account)
        retry.performClick()
        idle()
        assertFalse(retry.isShown)
        assertNotNull(find(main.findViewById(R.id.sub_list), "Open Pan Kitchen"))
    }

    @Test
    fun theSubscriptionsRowOfOtherPagesOpensThemUnderAHeader() {
        val main = launch()
        // Signed out, createGroup returns null, so a page that embeds the row has nothing to show.
        assertNull(SubscriptionModule.createGroup())
        signIn("c_lumen", "c_pan")
        // The group is hosted in a plain RecyclerView with a Groupie adapter, the way another page
        // would embed it. The list is added to the main tab container so that it is attached and
        // laid out before the tap.
        val list = androidx.recyclerview.widget.RecyclerView(main).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(main)
            adapter = GroupAdapter<GroupieViewHolder>().apply { update(listOf(SubscriptionModule.createGroup()!!)) }
        }
        main.findViewById<android.widget.FrameLayout>(R.id.main_tab_container).addView(list)
        idle()
        // The row's label counts the subscribed channels, two here.
        tap(list, "2 channels")

        val page = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionItemFragment>().single().requireView()
        assertEquals(main.getString(R.string.amw), page.findViewById<android.widget.TextView>(R.id.sub_item_title).text.toString())
        assertNotNull(find(page, "Open Pan Kitchen"))
        // The header icon closes the page: afterwards no SubscriptionItemFragment is left in the
        // activity's fragment manager.
        page.findViewById<android.view.View>(R.id.sub_item_icon).performClick()
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is SubscriptionItemFragment })
    }
}

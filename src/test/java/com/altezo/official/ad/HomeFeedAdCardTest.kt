/*
 * Places ad cards in a real RecyclerView that is set as the main screen's content, behind a chosen
 * number of filler items. It then checks what each card binds, what it reports, and what a tap on
 * it opens. The adapter field is shared by feed and the tests, so a test calls feed once and can
 * then address the card by its position. Impressions, landings and slot reports are counted from
 * the SDK's event cache before and after each step, so events left by earlier work do not change
 * the result.
 */
package com.altezo.official.ad

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.ad.adbusiness.recyclerad.card.RecyclerAdCard
import com.altezo.official.ad.adbusiness.recyclerad.card.HomeFeedAdItem
import com.altezo.official.ad.ad_interface.AdManager
import com.altezo.official.page.list_business_interface.AdListItem
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.bumptech.glide.Glide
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

/**
 * The list ad cards as a feed places them: in a list on the main screen, the Home feed's card
 * shows the house ad of its placement, counts its impression once it is on screen, and a tap on
 * it is counted and opens the ad's page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedAdCardTest : AdPagesTest() {

    /**
     * Field initializers run for each test instance, so each test gets its own main screen and an
     * empty adapter.
     */
    private val controller = controller(MainActivity::class.java)
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /** A list on the main screen with the feed's items and the card at [position]. */
    private fun feed(card: AdListItem<*>, position: Int): RecyclerView {
        val activity = controller.get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@HomeFeedAdCardTest.adapter
        }
        // The fillers come before the card, so the card ends up at adapter position [position].
        // For example, passing 2 adds two fillers and puts the card at position 2.
        repeat(position) { adapter.add(PlainItem()) }
        adapter.add(card)
        // Setting the list as the screen's content lets it be measured and laid out, so its view
        // holders exist when looked up.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Lets the card's ad load on the SDK worker and bind on the main thread before the list is
        // returned.
        AdTestSupport.settle()
        return list
    }

    @Test
    fun theHomeFeedCardShowsTheHouseAdAndCountsItsImpressionAndClick() {
        val before = AdTestSupport.events("impression", RecyclerAdCard.HOME_FEED).size
        val list = feed(RecyclerAdCard.homeFeed(), 2)
        val card = list.findViewHolderForAdapterPosition(2)!!.itemView
        val headline = card.findViewById<TextView>(R.id.ad_headline)
        assertTrue(headline.text.endsWith("AlteZo Plus"))
        assertEquals("Install", card.findViewById<TextView>(R.id.ad_call_to_action).text.toString())
        // The wait stops at the first new impression, and the equality check that follows makes
        // sure only one impression was added.
        AdTestSupport.settle { AdTestSupport.events("impression", RecyclerAdCard.HOME_FEED).size > before }
        assertEquals(before + 1, AdTestSupport.events("impression", RecyclerAdCard.HOME_FEED).size)

        card.findViewById<View>(R.id.ad_call_to_action).performClick()
        AdTestSupport.settle()
        // The tap is expected to start a VIEW intent for the ad's page and to record a landing
        // event.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://house-ads.example/app/1", opened.dataString)
        assertTrue(AdTestSupport.events("landing", RecyclerAdCard.HOME_FEED).isNotEmpty())
    }

    @Test
    fun aCardSetToRefreshTakesANewAdWhenTheAppComesBackAfterItsInterval() {
        // With refreshIntervalSec of 0, any resume is past the interval, and the lambda supplies
        // each new ad the card takes.
        val card = HomeFeedAdItem(RecyclerAdCard.HOME_FEED, refreshOnResume = true, refreshIntervalSec = 0) {
            AdManager.nativeAd(RecyclerAdCard.HOME_FEED)
        }
        feed(card, 0)
        val first = card.currentAd()!!
        controller.pause()
        // Lets some wall-clock time pass between the pause and the resume.
        Thread.sleep(5)
        controller.resume()
        AdTestSupport.settle()
        // The identity check (!==) requires a different ad object, not the same one bound again.
        assertTrue(card.currentAd() != null && card.currentAd() !== first)
    }

    @Test
    fun aCardWhosePlacementHasNoAdStaysHidden() {
        val list = feed(HomeFeedAdItem("no_such_placement") { AdManager.nativeAd("no_such_placement") }, 0)
        // The whole ad_group is GONE, not just empty of content, when the placement has no ad.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ad_group).visibility)
    }

    @Test
    fun theSearchResultsCardReportsItsSlotOnceAndShowsItsAd() {
        val before = AdTestSupport.events().count { it.get("event").asString == "ad_slot" }
        // searchRelated can return null, and the non-null assertion fails the test in that case.
        val list = feed(RecyclerAdCard.searchRelated()!!, 1)
        // Rebinds the card at position 1. Because the count below still expects a single ad_slot
        // event, the rebind must not report the slot a second time.
        adapter.notifyItemChanged(1)
        AdTestSupport.settle()
        val card = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(card.findViewById<TextView>(R.id.ad_headline).text.endsWith("Clip Studio"))
        assertEquals(before + 1, AdTestSupport.events().count { it.get("event").asString == "ad_slot" })
    }

    /**
     * Filler item that reuses the ad card's layout but binds nothing into it.
     */
    private class PlainItem : Item() {
        override fun getLayout() = R.layout.item_recycler_ad
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
    }
}

/*
 * Runs the ad module's cards and pages under Robolectric. A card test inflates a layout into a new
 * activity, shows an ad on it, lets pending work settle, then checks the views, tracked events and
 * started activities. A page test starts a page, opens it from the intent that start sent and
 * checks what it did. The last test opens the game tab database on another thread.
 */
package com.altezo.official.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import admodel.AdModel
import adlistener.AdFeedbackListener
import adserver.AdServer
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.altezo.official.ad.ad_interface.AdManager
import com.altezo.official.ad.ad_one.sdk.native_multi.view.imp.MultiNativeAdLayout
import com.altezo.official.ad.ad_one.sdk.ui.AdFeedbackView
import com.altezo.official.ad.ad_sdk.ui.AdLeakActivity
import com.altezo.official.ad.adbusiness.multi.MultiCompatNativeBigLayout
import com.altezo.official.game.db.TabGameDatabase
import com.altezo.official.game.web.browser.AdBrowserActivity
import com.tornero.altezo.official.R
import java.time.Duration
import java.util.concurrent.Executors
import nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad cards of ad_one and adbusiness with their house ads, the ad feedback, and the ad module's helper pages. */
@RunWith(RobolectricTestRunner::class)
class AdCardsAndPagesTest : AdPagesTest() {


    /**
     * Inflates with no parent, then sets the view as the host's content so the card is attached to
     * a window; the unchecked cast is tested only where the caller uses the result as T.
     */
    private fun <T : View> card(layout: Int): T {
        val host = open(AppCompatActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        return (LayoutInflater.from(host).inflate(layout, null) as T).also { host.setContentView(it) }
    }

    /**
     * Asks the ad server's native_ads endpoint for the given unit id and takes the first NativeAd;
     * first() throws if the list is empty.
     */
    private fun goodsAd(unit: String) = AdServer.request("native_ads", mapOf("unitid" to unit), NativeAd::class.java).first()

    @Test
    fun theBigGoodsCardShowsItsProductsCountsItsImpressionAndOpensTheProductShown() {
        val layout = card<MultiNativeAdLayout>(R.layout.ad_item_multi_native_big_goods)
        val ad = goodsAd("house_multi")
        val events = mutableListOf<Boolean>()
        // The listener records each event's byUser flag, and showAd must return true.
        assertTrue(layout.showAd(ad, 3, true, object : AdFeedbackListener<NativeAd> {
            override fun onAdEvent(ad: NativeAd, byUser: Boolean) { events += byUser }
        }))
        AdTestSupport.settle()
        assertEquals("$9.99", layout.findViewById<TextView>(R.id.ad_goods_price).text.toString())
        // Exactly one impression for the unit carries this ad's req_id, so the showing is counted
        // once.
        assertEquals(1, AdTestSupport.events("impression", "house_multi").count { it.get("req_id").asString == ad.reqId })
        // Four seconds on the main looper let the card's delayed event fire; it is recorded with
        // byUser false, before any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(false), events)
        layout.findViewById<View>(R.id.ad_call_to_action).performClick()
        assertEquals("https://house-ads.example/goods/1", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theSmallGoodsCardListsItsProductsAndATapOpensOne() {
        val layout = card<MultiNativeAdLayout>(R.layout.ad_item_multi_native_small_goods)
        layout.showAd(goodsAd("house_multi"), null, false, null)
        AdTestSupport.settle()
        val grid = layout.findViewById<RecyclerView>(R.id.ad_goods_list_view)
        assertEquals(3, grid.adapter!!.itemCount)
        grid.getChildAt(1).performClick()
        assertEquals("https://house-ads.example/goods/2", shadowOf(app).nextStartedActivity.dataString)

        val empty = card<MultiNativeAdLayout>(R.layout.ad_item_multi_native_small_goods)
        // A goods ad whose products are emptied before it is shown still gets an adapter, which
        // has no rows.
        empty.showAd(goodsAd("house_multi").apply { goods = emptyList() }, null, false, null)
        assertEquals("a goods ad without products lists none", 0, empty.findViewById<RecyclerView>(R.id.ad_goods_list_view).adapter!!.itemCount)
    }

    @Test
    fun theMultiCompatCardReportsTheEndOfItsCountdownAndATapOfItsInteractButton() {
        val layout = card<MultiCompatNativeBigLayout>(R.layout.ad_item_multi_comapt_native_big)
        val events = mutableListOf<Boolean>()
        val listener = object : AdFeedbackListener<AdModel?> {
            override fun onAdShow(ad: AdModel?, byUser: Boolean) { events += byUser }
        }
        layout.showAd(AdManager.nativeAd("home_feed"), 2, listener)
        assertTrue(layout.findViewById<TextView>(R.id.ad_headline).text.endsWith("AlteZo Plus"))
        // Three seconds on the main looper end the countdown started with 2, recording false; the
        // tap on the interact button then records true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        layout.findViewById<View>(R.id.ad_interact_action).performClick()
        assertEquals(listOf(false, true), events)

        layout.showAd(AdManager.nativeAd("home_feed"), 2, listener)
        // Showing the card again with null straight after a countdown start leaves no new event
        // three seconds later, so the earlier countdown never ends.
        layout.showAd(AdManager.nativeAd("home_feed"), null, listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("the card shown again without a countdown ends the earlier one", listOf(false, true), events)
    }

    @Test
    fun theFeedbackIconOpensThePopupWhichSendsThePickedReason() {
        val host = open(AppCompatActivity::class.java)
        val icon = AdFeedbackView.create(host, "home_feed", "home_feed-1")
        host.setContentView(icon)
        icon.performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        (popup.contentView.findViewById<android.view.ViewGroup>(R.id.feedback_reasons)).getChildAt(1).performClick()
        popup.contentView.findViewById<View>(R.id.feedback_submit).performClick()
        AdTestSupport.settle()
        assertEquals("Seen too often", AdServer.actions.last()["reason"])
    }

    @Test
    fun theAdHelperPageRunsTheCallbackWithItselfClosesAndLetsTheNextOneStart() {
        var ran: Activity? = null
        AdLeakActivity.start(app) { ran = it }
        // open builds the page from the intent that start sent; by the time it returns, the
        // callback has run with that very page and the page is finishing.
        val page = open(AdLeakActivity::class.java, shadowOf(app).nextStartedActivity)
        assertSame(page, ran)
        assertTrue(page.isFinishing)
        AdLeakActivity.start(app) { }
        assertTrue("a closing page lets the next start through", shadowOf(app).nextStartedActivity != null)
        // opened.last() is the helper page opened above, so destroying it covers the case where
        // the page is gone as well as the case where it is finishing.
        opened.last().destroy()
        AdLeakActivity.start(app) { }
        assertTrue("a page closed lets the next start through", shadowOf(app).nextStartedActivity != null)
    }

    @Test
    fun theAdBrowserLoadsTheAdsPageAndClosesWithoutOne() {
        AdBrowserActivity.start(app, "https://house-ads.example/app/1")
        val page = open(AdBrowserActivity::class.java, shadowOf(app).nextStartedActivity)
        // The page puts its WebView as the first child of fr_container, and the loaded url is read
        // from it.
        val web = page.findViewById<android.view.ViewGroup>(R.id.fr_container).getChildAt(0) as WebView
        assertEquals("https://house-ads.example/app/1", shadowOf(web).lastLoadedUrl)
        // Opened with no intent of its own, and so with no url, the page finishes.
        assertTrue(open(AdBrowserActivity::class.java).isFinishing)
    }

    @Test
    fun theGameTabStoreOpensWithItsTable() {
        // The query runs on a single worker thread, and get() blocks until that thread returns the
        // row count.
        val tables = Executors.newSingleThreadExecutor().submit<Int> {
            TabGameDatabase.getInstance().openHelper.readableDatabase
                .query("SELECT name FROM sqlite_master WHERE name = 'db_tab_game'").use { it.count }
        }.get()
        // One sqlite_master row named db_tab_game shows that the table exists once the database is
        // open.
        assertEquals(1, tables)
    }
}

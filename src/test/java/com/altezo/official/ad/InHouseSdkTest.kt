/*
 * Drives the in-house SDK's pages and views directly, without the app's ad layer. Ads are fetched
 * synchronously from AdServer by unit id, then either passed to a page through its intent or bound
 * to a view placed in a bare Activity. Clicks and looper time then drive the page or view. The SDK
 * writes events to its cache on its worker, so the tests call settle before counting and narrow
 * the counts by unit id or req_id. The last two tests check the cache's keying and the thread on
 * which ResponseCall delivers results.
 */
package com.altezo.official.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import adserver.AdServer
import com.google.gson.Gson
import com.torrono.sdk.R
import com.torrono.sdk.response.AdContent
import com.torrono.sdk.response.Reward
import com.torrono.sdk.ui.activity.RewardedActivity
import bridge.JsBridge
import com.torrono.sdk.report.LocalCache
import com.torrono.sdk.report.StatisticsDataBase
import com.torrono.sdk.response.ResponseCall
import com.torrono.sdk.response.StringCallbackListener
import com.torrono.sdk.SdkExecutors
import com.torrono.sdk.ui.activity.DownloadManagerActivity
import com.torrono.sdk.ui.activity.InteractiveWebActivity
import com.torrono.sdk.ui.view.AdInfoView
import com.torrono.sdk.ui.view.InteractiveView
import dialog.ExitDialog
import interactive.InteractiveManager
import java.util.concurrent.TimeUnit
import com.torrono.sdk.ui.view.BannerAdView
import com.torrono.sdk.ui.view.MediaView
import com.torrono.sdk.ui.view.NativeAdLayout
import java.time.Duration
import listener.RewardCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.RewardedListenerRegistry

/** The in-house ad SDK's ad pages and views, showing the house ads of the ad server stand-in. */
@RunWith(RobolectricTestRunner::class)
class InHouseSdkTest : AdPagesTest() {


    /**
     * The view is set as the content of a plain Activity opened through AdPagesTest, so it is
     * attached and laid out and is closed after the test.
     */
    private fun host(view: View): Activity = open(Activity::class.java).apply { setContentView(view) }

    /**
     * Asks for one ad, and first() throws if the server returns none.
     */
    private fun ad(unit: String): AdContent = AdServer.request(mapOf("unitid" to unit, "count" to "1")).first()

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theRewardedVideoRefusesBackUntilItIsWatchedThenRewards() {
        // The page looks up its callback in RewardedListenerRegistry by listenerId, so it is set
        // to the ad's reqId before the callback is registered under it.
        val ad = ad("house_reward").apply { listenerId = reqId }
        val rewards = mutableListOf<Reward>()
        var closed = false
        RewardedListenerRegistry.listeners[ad.listenerId] = object : RewardCallback {
            override fun onRewarded(reward: Reward) { rewards += reward }
            override fun onAdImpression() {}
            override fun onAdClicked() {}
            override fun onAdClosed() { closed = true }
            override fun onAdFailed(code: Int, message: String) {}
        }
        // The ad travels to the page as Gson JSON in the AD_CONTENT extra.
        val page = open(RewardedActivity::class.java, Intent(app, RewardedActivity::class.java).putExtra("AD_CONTENT", Gson().toJson(ad)))
        // Five seconds into the video, a back press is still refused.
        idleFor(5)
        page.onBackPressed()
        assertFalse(page.isFinishing)
        // 12 s more (17 s in all) lets the video finish, and the reward is expected to be paid
        // exactly once, with an amount of 10.
        idleFor(12)
        assertEquals(10, rewards.single().amount)
        page.onBackPressed()
        assertTrue(page.isFinishing)
        assertTrue(closed)
        AdTestSupport.settle()
        // Only exit events carrying this ad's req_id are counted, and there must be exactly one.
        assertEquals(1, AdTestSupport.events("exit", "house_reward").count { it.get("req_id").asString == ad.reqId })

        // Opened with no AD_CONTENT extra at all.
        val empty = open(RewardedActivity::class.java, Intent(app, RewardedActivity::class.java))
        empty.onBackPressed()
        assertTrue("a page without an ad closes on back", empty.isFinishing)
    }

    @Test
    fun aBannerCountsItsImpressionOnceItsClickAndRefreshesAfterItsRefreshTime() {
        val banner = BannerAdView(app)
        host(banner)
        // A lambda, so each call reads the cache again.
        val impressions = { AdTestSupport.events("impression", "house_banner").size }
        val before = impressions()
        banner.setAdUnitId("house_banner")
        AdTestSupport.settle { impressions() > before }
        // Resuming and then checking for exactly one impression shows that a resume does not count
        // the same ad a second time.
        banner.onResume()
        AdTestSupport.settle()
        assertEquals(before + 1, impressions())

        // 31 s of looper time is expected to pass the banner's refresh time, so a new ad loads and
        // counts one more impression.
        idleFor(31)
        AdTestSupport.settle { impressions() > before + 1 }
        assertEquals("a new ad after refresh_time", before + 2, impressions())

        val clicks = AdTestSupport.events("click", "house_banner").size
        // The click on rl is expected to record one click and start a VIEW intent for the ad's
        // page.
        banner.findViewById<View>(R.id.rl).performClick()
        AdTestSupport.settle()
        assertEquals(clicks + 1, AdTestSupport.events("click", "house_banner").size)
        assertEquals("https://house-ads.example/app/10", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aNativeVideoAdCountsItsImpressionAndEachPartPlayed() {
        val layout = NativeAdLayout(app)
        val media = MediaView(app)
        layout.addView(media)
        host(layout)
        val ad = ad("house_native_video")
        layout.registerClickViews(media, null, listOf(media))
        layout.bindAd(ad)
        // 16 s of looper time is expected to play the video through, past each of its progress
        // markers.
        idleFor(16)
        AdTestSupport.settle()
        val played = AdTestSupport.events().filter { it.get("req_id")?.asString == ad.reqId }.map { it.get("event").asString }
        // play_start and play_stop are filtered out, so the list checks the impression and the
        // progress markers in order, each one exactly once.
        assertEquals(listOf("impression", "play_20", "play_50", "play_70", "play_f"),
            played.filter { it == "impression" || it.startsWith("play_") && it != "play_start" && it != "play_stop" })

        // A video ad that came without its video shows without it.
        val bare = NativeAdLayout(app).apply { addView(MediaView(app)) }
        host(bare)
        bare.registerClickViews(bare.getChildAt(0) as MediaView, null, listOf(bare))
        // A fresh ad whose video is removed before it is bound.
        bare.bindAd(ad("house_native_video").apply { video = null })
        idleFor(1)
        // isShown is true only if the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(bare.isShown)
    }

    @Test
    fun theAdInfoBadgeRevealsItsTextThenOpensThePrivacyPolicy() {
        val badge = AdInfoView(app)
        host(badge)
        badge.bindContent(ad("home_feed"), "native")
        // The first click only reveals the text. The null start check that follows proves nothing
        // was opened yet.
        badge.findViewById<View>(R.id.sa).performClick()
        assertEquals(View.VISIBLE, badge.findViewById<TextView>(R.id.aq).visibility)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        badge.findViewById<View>(R.id.sa).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theFloatingInteractiveAdShowsOnceItsPageIsReadyOpensItAndReportsItsClose() {
        val view = InteractiveView(app, null)
        host(view)
        view.setCacheTime(60_000)
        view.setAdUnitId("house_interactive")
        AdTestSupport.settle()
        // The click on vc starts InteractiveWebActivity with the ad as a Serializable "data"
        // extra.
        view.findViewById<View>(R.id.vc).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(InteractiveWebActivity::class.java.name, page.component!!.className)
        val ad = page.getSerializableExtra("data") as AdContent
        // InteractiveManager keeps the WebView it prepared for each req_id, and the test fetches
        // that one.
        val web = InteractiveManager.getInstance().get(ad.reqId)!!
        // Calls the WebView's chrome client with 100% progress, as a finished page load would. The
        // floating view is expected to show only after this, with one impression.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        AdTestSupport.settle()
        assertTrue(view.getChildAt(0).isShown)
        assertEquals(1, AdTestSupport.events("impression", "house_interactive").count { it.get("req_id").asString == ad.reqId })

        view.findViewById<View>(R.id.c).performClick()
        AdTestSupport.settle()
        // Closing with c is expected to make this close action the last one AdServer recorded.
        assertEquals(mapOf("action" to "close_intr", "unitid" to "house_interactive", "website_id" to "ws14"), AdServer.actions.last())
    }

    @Test
    fun theInteractivePageCountsItsDownloadsAndOffersOtherAdsOnLeaving() {
        val ad = ad("house_interactive")
        // prepare registers the ad's WebView with the manager before the page opens, so both the
        // page and JsBridge can find it by reqId.
        InteractiveManager.getInstance().prepare(app, ad, object : weblistener.WebLoadListener {})
        val page = open(InteractiveWebActivity::class.java, Intent(app, InteractiveWebActivity::class.java).putExtra("data", ad))
        AdTestSupport.settle()
        // Adds one download task through the bridge, as the page's script would.
        JsBridge(InteractiveManager.getInstance().get(ad.reqId), ad).addTask("Word Game", "https://house-ads.example/word.apk", "word", "", 0, "", "")
        AdTestSupport.settle()
        assertEquals("1", page.findViewById<TextView>(R.id.tx).text.toString())
        page.findViewById<View>(R.id.h).performClick()
        // Tapping h opens DownloadManagerActivity, and the test checks its title and that it stays
        // open.
        val list = open(DownloadManagerActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Reward Manager", list.supportActionBar!!.title)
        assertFalse(list.isFinishing)

        page.onBackPressed()
        AdTestSupport.settle()
        // Back on the page is expected to show an ExitDialog tagged "intr_exit", listing one other
        // ad.
        val dialog = page.supportFragmentManager.findFragmentByTag("intr_exit") as ExitDialog
        assertEquals(1, (dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.tornero.altezo.official.R.id.exit_ads)).adapter!!.itemCount)
        // Tapping exit_leave in the dialog finishes the page itself.
        dialog.requireView().findViewById<View>(com.tornero.altezo.official.R.id.exit_leave).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theEventCacheKeepsOneEventAKeyAndErrorsApart() {
        // The dao is only used inside the SDK worker task below.
        val dao = StatisticsDataBase.getInstance().getLocalCacheDao()
        val rows = SdkExecutors.executor.submit<List<LocalCache>> {
            // Rows 1 and 2 share key 1 in the non-error store, so the second insert replaces the
            // first. Row 3 goes into the error store.
            dao.insert(LocalCache(1L, "{\"event\":\"a\"}", false))
            dao.insert(LocalCache(1L, "{\"event\":\"b\"}", false))
            dao.insert(LocalCache(2L, "{\"event\":\"c\"}", true))
            // The timeIndex filter ignores any other rows already in the cache.
            dao.getAll(false).filter { it.timeIndex <= 2 } + dao.getAll(true).filter { it.timeIndex <= 2 }
        }.get(5, TimeUnit.SECONDS)
        // Expected result: only "b" remains under key 1, and "c" is kept apart as an error row.
        assertEquals(listOf("{\"event\":\"b\"}" to false, "{\"event\":\"c\"}" to true), rows.map { it.dataJson to it.isErrorDb })
    }

    @Test
    fun aResponseReachesItsListenerOnTheMainThread() {
        var got: String? = null
        val call = ResponseCall<String>(app, object : StringCallbackListener {
            // Records the value together with whether the callback ran on the main looper.
            override fun onSuccess(data: String) { got = data + "@" + (Looper.myLooper() == Looper.getMainLooper()) }
            override fun onError(e: Exception) {}
        })
        // doSuccess is called on the SDK worker, so the listener runs only once the main looper is
        // idled next.
        SdkExecutors.executor.submit { call.doSuccess("ok") }.get(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ok@true", got)
    }
}

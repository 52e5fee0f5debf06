/*
 * Checks which full-screen ad page the ad layer starts at each step, reading the started intents
 * from the shadow application's queue. The queue is drained before each return to the main screen,
 * so only starts caused by that return are seen. The tests then open the started page from its
 * intent and drive back presses against looper time. The interstitial tests rely on the turn order
 * that successive runs of backToApp produce. The first run starts RealFlatInterstitialActivity,
 * the second OTIADActivity and the third NativeIntersActivity, and the fourth starts
 * RealFlatInterstitialActivity again, this time with a video. Dismiss and impression counts come
 * from the SDK's event cache.
 */
package com.altezo.official.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import adevent.AdEvent
import com.altezo.official.ad.ad_interface.AdEventTracker
import com.altezo.official.ad.ad_one.sdk.interstitial.OTIADActivity
import com.altezo.official.ad.ad_sdk.ui.NativeIntersActivity
import com.altezo.official.ad.ad_sdk.ui.OTADSAActivity
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import com.torrono.sdk.ui.activity.OpenScreenActivity
import com.torrono.sdk.ui.activity.RealFlatInterstitialActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import splash.SplashAdHelper

/**
 * The full-screen ads as the app reaches them: the back-to-app ad when the user returns to the
 * main screen (its interstitials take turns: the in-house SDK's, ad_one's, the native one), and
 * the app-open ad when the main screen opens from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdsTest : AdPagesTest() {


    /**
     * Each call removes one intent from the queue and returns null once it is empty, so reading it
     * also consumes it.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** The last page started, of those started since the last look. */
    private fun lastStarted(): Intent? = generateSequence { started() }.lastOrNull()

    /** The main screen goes to the background and comes back; the page the ad layer then starts. */
    private fun returnToMain(main: ActivityController<MainActivity>): Intent? {
        // Drains intents left over from earlier steps, so the result shows only what this return
        // starts.
        while (started() != null) Unit
        // Pause then stop sends the page to the background, and restart then resume is the return
        // the ad layer reacts to.
        main.pause().stop()
        main.restart().resume()
        return lastStarted()
    }

    /** The back-to-app page, as the return to the app starts it, running its flow: the interstitial it starts. */
    private fun backToApp(): Intent {
        // The page's 500 ms delay_duration matches the 500 ms of looper time idled next, so its
        // delayed step runs before the started intent is read.
        open(OTADSAActivity::class.java, Intent(app, OTADSAActivity::class.java).putExtra("placement_id", "back_to_app").putExtra("delay_duration", 500L))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The non-null assertion fails the test at once if the page started no interstitial.
        return started()!!
    }

    @Test
    fun returningToTheAppShowsTheInterstitialThatBackClosesOnlyAfterItsCountdown() {
        val main = controller(MainActivity::class.java)
        // The quiet period that the next assertion expects is counted from this call.
        SplashAdHelper.onAdShow()
        assertNull("no second ad within a minute of the last", returnToMain(main))
        // 61 s on the virtual clock puts the next return just past the one-minute quiet period.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        val host = returnToMain(main)!!
        assertEquals(OTADSAActivity::class.java.name, host.component!!.className)
        assertEquals("back_to_app", host.getStringExtra("placement_id"))

        val interstitial = backToApp()
        assertEquals(RealFlatInterstitialActivity::class.java.name, interstitial.component!!.className)
        val page = open(RealFlatInterstitialActivity::class.java, interstitial)
        // Counted before the back presses, so the comparison at the end measures only this page's
        // dismissal.
        val dismissed = AdTestSupport.events("dismiss", "back_to_app").size
        page.onBackPressed()
        assertFalse(page.isFinishing)
        // The test expects the countdown to run out within these 6 s of looper time, and a back
        // press before that is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        page.onBackPressed()
        assertTrue(page.isFinishing)
        // Exactly one new dismiss event, so closing the page reports its dismissal once.
        assertEquals(dismissed + 1, AdTestSupport.events("dismiss", "back_to_app").size)
    }

    @Test
    fun noBackToAppAdGreetsAReturnFromATripTheAppSentTheUserOn() {
        val main = controller(MainActivity::class.java)
        SplashAdHelper.onAdShow()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        // FeedbackJump is tracked before the return, so the return counts as one the app caused,
        // and no page starts even though the minute has passed.
        AdEventTracker.track(AdEvent.FeedbackJump)
        assertNull(returnToMain(main))
    }

    @Test
    fun adOnesInterstitialHoldsBackUntilItsCountdownEnds() {
        open(MainActivity::class.java)
        // The first run uses up the SDK interstitial's turn, so the next run starts ad_one's
        // interstitial.
        backToApp()
        val interstitial = backToApp()
        assertEquals(OTIADActivity::class.java.name, interstitial.component!!.className)
        val page = open(OTIADActivity::class.java, interstitial)
        assertTrue(page.findViewById<TextView>(R.id.tvTitle).text.endsWith("Recipe Book"))
        page.onBackPressed()
        assertFalse(page.isFinishing)
        // 4 s is enough for ad_one's countdown here, while the SDK interstitial above was given 6
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theNativeInterstitialShowsItsAdAndClosesWithItsButton() {
        open(MainActivity::class.java)
        backToApp()
        backToApp()
        val interstitial = backToApp()
        assertEquals(NativeIntersActivity::class.java.name, interstitial.component!!.className)
        val page = open(NativeIntersActivity::class.java, interstitial)
        assertTrue(page.findViewById<TextView>(R.id.ad_headline).text.endsWith("Photo Frames"))
        page.findViewById<android.view.View>(R.id.btn_close).performClick()
        assertTrue(page.isFinishing)
        // A second page opened with the same intent finishes at once, because the ad was already
        // handed to the first one.
        assertTrue("the ad is handed to one page only", open(NativeIntersActivity::class.java, interstitial).isFinishing)
    }

    @Test
    fun aVideoInterstitialClosesOnlyFromItsEndCard() {
        open(MainActivity::class.java)
        // Three runs use up the first three turns, so the fourth run starts the SDK interstitial
        // again, this time with a video ad.
        repeat(3) { backToApp() }
        val page = open(RealFlatInterstitialActivity::class.java, backToApp())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        page.onBackPressed()
        // Although the plain countdown would be over by now, back still has no effect while the
        // video is playing.
        assertFalse("the video plays on", page.isFinishing)
        // 13 s more (19 s in all) lets the video reach its end card, and only then does back close
        // the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theMainScreenOpenedFromTheLauncherShowsTheAppOpenAd() {
        // The test relies on opening with the launcher's intent rather than a bare one to get the
        // app_open host.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        open(MainActivity::class.java, launch)
        val host = lastStarted()!!
        assertEquals("app_open", host.getStringExtra("placement_id"))
        assertTrue(host.getBooleanExtra("is_open_ad", false))
        val hostPage = open(OTADSAActivity::class.java, host)
        // The host page is expected to finish itself once it has started the splash page, and
        // settle waits up to about 5 s for that.
        AdTestSupport.settle { hostPage.isFinishing }
        val splash = started()!!
        assertEquals(OpenScreenActivity::class.java.name, splash.component!!.className)

        val impressions = AdTestSupport.events("impression", "app_open").size
        val page = open(OpenScreenActivity::class.java, splash)
        // Waits until the new impression shows up in the cache, that is, until the ad has been
        // shown.
        AdTestSupport.settle { AdTestSupport.events("impression", "app_open").size > impressions }
        // The page is expected to close itself within 4 s of looper time after the impression.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(page.isFinishing)
    }
}

/*
 * Checks the app's subclasses of three ad networks' full-screen pages against the "ad" config that
 * AdTestSupport.adConfig sets. Pages of listed sources close on the second back press while an
 * unlisted one stays open, and a source in show_nav_sources gets the navigation bar back when its
 * window gains focus. The last test checks that zao.zaa registers a receiver and returns the
 * current sticky intent.
 */
package com.altezo.official.ad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import com.applovin.adview.RealAppLovinFullscreenActivity
import com.google.android.gms.internal.base.zao
import com.ironsource.sdk.controller.RealControllerActivity
import com.my.target.common.RealMyTargetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ad networks' full-screen pages as the app extends them: a second back press closes an ad
 * of a network the "ad" config lists, and the navigation bar comes back for the listed ones.
 */
@RunWith(RobolectricTestRunner::class)
class AdNetworkPagesTest : AdPagesTest() {

    /**
     * Resets the config to an empty object after each test, so one test's lists do not reach the
     * next.
     */
    @After
    fun clearConfig() = AdTestSupport.adConfig("{}")

    @Test
    fun aListedSourceClosesOnTheSecondBackAndAnUnlistedOneHoldsBack() {
        // One source is listed under double_close_sources and one under tags, and each kind of
        // listing makes its page close on the second back press.
        AdTestSupport.adConfig("""{"double_close_sources":["max"],"tags":["my_target"]}""")
        for (page in listOf(open(RealAppLovinFullscreenActivity::class.java), open(RealMyTargetActivity::class.java))) {
            page.onBackPressed()
            assertFalse(page.isFinishing)
            page.onBackPressed()
            assertTrue(page.isFinishing)
        }
        val unlisted = open(RealControllerActivity::class.java)
        repeat(2) { unlisted.onBackPressed() }
        assertFalse(unlisted.isFinishing)
    }

    @Test
    fun aListedSourceGetsTheNavigationBarBack() {
        AdTestSupport.adConfig("""{"show_nav_sources":["max"]}""")
        val page = open(RealAppLovinFullscreenActivity::class.java)
        // Hides the navigation bar first, so the focus change has a flag to clear.
        page.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        page.onWindowFocusChanged(true)
        assertEquals(0, page.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    @Test
    fun zaoRegistersTheReceiverAndHandsBackTheStickyIntent() {
        val context = app
        context.sendStickyBroadcast(Intent("ad.test.STICKY").putExtra("n", 1))
        val heard = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { heard += intent }
        }
        // The return value is the sticky intent sent above, with n set to 1.
        assertEquals(1, zao.zaa(context, receiver, IntentFilter("ad.test.STICKY"))!!.getIntExtra("n", 0))
        context.sendBroadcast(Intent("ad.test.STICKY").putExtra("n", 2))
        shadowOf(Looper.getMainLooper()).idle()
        // A broadcast sent after registration reaches the receiver once the main looper has run.
        assertEquals(2, heard.last().getIntExtra("n", 0))
    }
}

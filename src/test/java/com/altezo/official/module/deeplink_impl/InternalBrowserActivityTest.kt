/*
 * Tests the in-app browser page. open goes through InternalBrowserActivity.start from a plain
 * activity and builds the page from the intent that start produced, so the page loads from that
 * intent's extras. webView finds the page's WebView, and Robolectric's WebView shadow records
 * loaded URLs and back calls without loading anything.
 */
package com.altezo.official.module.deeplink_impl

import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.altezo.official.module.deeplink_impl.browser.InternalBrowserActivity
import com.tornero.altezo.official.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class InternalBrowserActivityTest {

    private fun open(url: String): ActivityController<InternalBrowserActivity> {
        // A bare Activity serves only as a caller whose started intent can be read back.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InternalBrowserActivity.start(caller, url, "test")
        val intent = shadowOf(caller).nextStartedActivity
        val controller = Robolectric.buildActivity(InternalBrowserActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun webView(activity: InternalBrowserActivity): WebView {
        // Depth-first search that returns the first WebView under the decor view.
        fun find(v: android.view.View): WebView? = when (v) {
            is WebView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView) ?: throw AssertionError("no WebView shown")
    }

    @Test
    fun opensFromItsIntentAndLoadsThatUrl() {
        // Each URL gets its own page; the one with a query string checks that the URL is loaded
        // unchanged.
        for (url in listOf("https://example.org/help", "https://example.com/privacy?lang=en")) {
            val activity = open(url).get()
            assertEquals(url, shadowOf(webView(activity)).lastLoadedUrl)
        }
    }

    @Test
    fun backGoesBackInThePageHistoryThenCloses() {
        val activity = open("https://example.org/a").get()
        val web = shadowOf(webView(activity))
        // canGoBack is set on the shadow, so the back button must go back in the history exactly
        // once and keep the page open.
        web.setCanGoBack(true)
        activity.findViewById<android.view.View>(R.id.browser_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)

        // With no history left, system back finishes the page.
        web.setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyUrlIsRejected() {
        val app = RuntimeEnvironment.getApplication()
        // Only IllegalArgumentException passes. The AssertionError thrown when start returns
        // normally is not caught, and any other exception type also fails the test.
        try {
            InternalBrowserActivity.start(app, "", null)
            throw AssertionError("expected a rejection")
        } catch (expected: IllegalArgumentException) {
        }
    }
}

/*
 * Checks how links that the system opens with VIEW intents are routed. Each link must resolve to
 * OTDLActivity, which finishes itself after starting the main page on a tab, the in-app browser,
 * or nothing. open returns that started intent, which the tests either inspect or pass to
 * MainActivity.
 */
package com.altezo.official.module.deeplink_impl

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.deeplink_impl.browser.InternalBrowserActivity
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Links the system opens the app with, through the deep-link page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private var main: ActivityController<MainActivity>? = null

    @After
    fun close() {
        main?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page the system's VIEW intent for [url] reaches, and what that page starts. */
    private fun open(url: String): Intent? {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app's own activities.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(OTDLActivity::class.java.name, info.name)
        val page = Robolectric.buildActivity(OTDLActivity::class.java, view.setClassName(app, info.name)).setup().get()
        // The deep-link page must finish in every case, including when it starts nothing.
        assertTrue(page.isFinishing)
        // Null when the page started no activity.
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun aTabLinkOpensTheMainPageOnThatTab() {
        main = Robolectric.buildActivity(MainActivity::class.java, open("altezo://trending")).setup()
        // The selected tab is read from MainBottomEventBus only after the main page is given
        // window focus and the looper is idled.
        main!!.get().onWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainTab.Trending, MainBottomEventBus.selectedTab().value)
    }

    @Test
    fun aWebLinkOpensTheInAppBrowserAndAnUnknownLinkNothing() {
        val browser = open("https://www.altezo.invalid/about")!!
        assertEquals(InternalBrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("https://www.altezo.invalid/about", browser.getStringExtra("init_url"))
        // A link with the app's scheme but an unknown host still reaches the deep-link page, which
        // then starts nothing.
        assertNull(open("altezo://nowhere"))
    }
}

package com.altezo.official.module.channel_impl

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import auth.SignInService
import com.altezo.official.module.channel_impl.page.ChannelFragment
import com.altezo.official.module.subscription_impl.MainScreenTest
import com.google.android.material.tabs.TabLayout
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import videosite.SiteVideo
import videosite.VideoSite

/** A channel's page, opened from the Subscriptions tab: its tabs, subscribing, sorting, and the shorts page. */
@RunWith(RobolectricTestRunner::class)
class ChannelPageTest : MainScreenTest() {

    /** The page of [name], opened from its card above the subscriptions feed. */
    private fun openChannel(main: MainActivity, name: String): View {
        tap(main.findViewById(R.id.subscription_header_list), name)
        return main.supportFragmentManager.fragments.filterIsInstance<ChannelFragment>().last().requireView()
    }

    private fun openTab(page: View, title: String): View {
        val tabs = page.findViewById<TabLayout>(R.id.channel_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == title }.view.performClick()
        idle()
        return page.findViewById(R.id.channel_pager)
    }

    @Test
    fun theChannelPageShowsTheChannelItsTabsAndItsHome() {
        signIn("c_lumen")
        val main = openSubscriptions()
        val page = openChannel(main, "Lumen Sound")
        assertEquals("Lumen Sound", page.findViewById<TextView>(R.id.channel_title).text.toString())
        val tabs = page.findViewById<TabLayout>(R.id.channel_tabs)
        assertEquals(listOf("Home", "Videos", "Shorts", "Playlists", "Channels", "About"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        assertTrue(texts(page.findViewById(R.id.channel_pager)).containsAll(listOf("Lumen Sound", "Subscribed", "Latest videos")))
        val home = page.findViewById<RecyclerView>(R.id.channel_home_list)
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        idle()
        assertNotNull(find(home, "Acoustic Sessions"))
    }

    @Test
    fun subscribingOnTheChannelPageChangesTheAccountAndTheFeed() {
        val account = signIn("c_lumen")
        val main = openSubscriptions()
        val page = openChannel(main, "Lumen Sound")
        val channels = openTab(page, "Channels")
        assertNotNull(find(channels, "Channels Lumen Sound features"))
        val reel = find(channels, "Reel Theory")!!.parent.parent as View
        reel.findViewById<View>(R.id.channel_row_subscribe).performClick()
        idle()
        assertTrue(VideoSite.isSubscribed(account.cookie, "c_reel"))
        assertEquals("Subscribed", reel.findViewById<TextView>(R.id.channel_row_subscribe).text.toString())

        reel.performClick()
        idle()
        assertEquals("Reel Theory", main.supportFragmentManager.fragments.filterIsInstance<ChannelFragment>().last()
            .requireView().findViewById<TextView>(R.id.channel_title).text.toString())
        main.onBackPressed()
        main.onBackPressed()
        idle()
        assertNotNull(find(main.findViewById(R.id.subscription_header_list), "Reel Theory"))

        val again = openChannel(main, "Lumen Sound")
        find(again.findViewById(R.id.channel_pager), "Subscribed")!!.performClick()
        idle()
        assertFalse(VideoSite.isSubscribed(account.cookie, "c_lumen"))

        SignInService.signOut()
        idle()
        find(again.findViewById(R.id.channel_pager), "Subscribe")!!.performClick()
        idle()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertFalse(VideoSite.isSubscribed(account.cookie, "c_lumen"))
    }

    @Test
    fun theVideosTabListsInTheOrderPicked() {
        signIn("c_pixel")
        val main = openSubscriptions()
        val videos = openTab(openChannel(main, "Pixel Harbor"), "Videos")
        fun first() = videos.findViewById<RecyclerView>(R.id.channel_list).let { list ->
            (list.getChildAt(1).findViewById<TextView>(R.id.channel_video_title)).text.toString()
        }
        val all = VideoSite.channelTab("c_pixel", "videos", "").body!!.items.filterIsInstance<SiteVideo>()
        assertEquals(all.first().title, first())
        tap(videos, "Popular")
        assertEquals(all.maxByOrNull { it.views }!!.title, first())
    }

    @Test
    fun thePlaylistsAboutAndShortsTabsShowWhatTheChannelHas() {
        signIn("c_orbit")
        val main = openSubscriptions()
        val page = openChannel(main, "Orbit Lab")
        val playlists = texts(openTab(page, "Playlists"))
        assertTrue(playlists.containsAll(listOf("1 playlists", "Space Explained")))
        assertTrue(VideoSite.mixesOf("c_orbit").all { it.title in playlists })

        val about = texts(openTab(page, "About"))
        assertTrue(VideoSite.channel("c_orbit")!!.description in about)

        val shorts = openTab(page, "Shorts")
        val short = VideoSite.channelTab("c_orbit", "shorts", "").body!!.items.first()
        assertNotNull(find(shorts, short.title))
        assertNotNull(find(shorts, "Subscribed"))
    }
}

/*
 * Drives the app's launcher activity through the Home, Trending and Live tabs, checking each feed
 * against what VideoSite returns for the same query. Each test launches through launch, which
 * records the controller for close. settle pumps the main looper with short sleeps while loads
 * finish on other threads. shown, tap, feed, rows and cards read the visible view tree and the
 * feed adapter's rows. Store and config setup runs off the main thread before launch. close then
 * undoes sign-in, risk mode, banners, inserted videos and the blacklist so the next test starts
 * clear.
 */
package com.altezo.official.module

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import abx.TabNavigator
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.page.list_business_impl.item.MixesCardItem
import com.altezo.official.page.list_business_impl.item.VideoCardItem
import com.altezo.official.player.PlayerSdk
import com.google.android.material.tabs.TabLayout
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import aur.AppHolder
import com.altezo.official.ad.adbusiness.recyclerad.card.HomeFeedAdItem
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.extractor.host.host_interface.ytb_data.intercept.blacklist.local.LocalBlackListDatabase
import appinit.AppHelper
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.module.operative_banner_interface.OperativeBannerSource
import com.altezo.official.module.operative_banner_impl.db.OperativeBannerDatabase
import com.altezo.official.module.operative_banner_interface.OperativeBannerItem
import com.altezo.official.module.video_insert_impl.db.InsertedVideoDatabase
import com.altezo.official.module.video_insert_impl.groups.shorts.InsertedShortsItem
import com.altezo.official.module.video_insert_impl.db.VideoCollectionBean
import com.altezo.official.module.video_insert_impl.db.VideoEntityBean
import com.altezo.official.module.video_insert_interface.VideoInsertProvider
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import yd.BlackListEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import videosite.SiteVideo
import videosite.VideoSite

/** The Home and Trending tabs' feeds, opened from the launcher, on the video site's stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedTabsTest {

    /**
     * Set by launch and destroyed in close; stays null in a test that never launches.
     */
    private var controller: ActivityController<*>? = null

    /** Each launch opens on the Home tab, whichever tab an earlier test left selected. */
    @Before
    fun startOnHome() {
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
    }

    @After
    fun close() {
        controller?.destroy()
        // Idling after destroy lets work posted during teardown run before the shared state below
        // is reset.
        shadowOf(Looper.getMainLooper()).idle()
        SignInService.signOut()
        RiskManager.instance.setMode(RiskManager.MODE_NORMAL)
        // An empty argument writes a config whose banners array is empty and syncs it, which
        // withdraws any banner a test stored.
        banners("")
        // Clearing these stores keeps inserted collections and blacklisted channels from reaching
        // later tests.
        offMain {
            InsertedVideoDatabase.instance.clearAllTables()
            LocalBlackListDatabase.getInstance().clearAllTables()
        }
    }

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent names the launcher activity, so no class is referenced directly; the
        // !! fails at once if the manifest declares none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume. The first loads settle before
        // Home is tapped, and the controller is kept for close.
        return Robolectric.buildActivity(cls, intent).setup().also { controller = it }.get().also { settle(); it.tap("Home") }
    }

    /** Runs the main thread until [done], while the feeds' loads finish off it. */
    private fun settle(done: () -> Boolean = { false }) {
        // Runs up to 100 rounds of idle plus a 10 ms sleep and returns early once done holds. On
        // running out it returns silently, leaving the caller's assertion to report the failure.
        // The default done never holds, so a bare settle runs every round.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun Activity.shown(match: (View) -> Boolean): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // A view that is not shown is skipped with its whole subtree. The walk is depth-first
            // from the decor view, in child order.
            if (!v.isShown) return
            if (match(v)) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return found
    }

    private fun Activity.tap(text: String) {
        // first throws if no shown TextView has exactly this text. The label usually sits inside a
        // clickable container, so the loop climbs parents until one is clickable.
        var target: View? = shown { (it as? TextView)?.text?.toString() == text }.first()
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        settle()
    }

    /** The feed list shown, and its rows. */
    private fun Activity.feed(): RecyclerView = shown { it is RecyclerView && it.id == R.id.list }.single() as RecyclerView

    /**
     * Casts straight to GroupAdapter, so a feed backed by another adapter fails here. getItems
     * gives the rows in display order.
     */
    private fun RecyclerView.rows(): List<Item> = (adapter as GroupAdapter<*>).getItems()

    /**
     * Ids of video cards and mix cards in row order. Every other row kind maps to null and drops
     * out.
     */
    private fun RecyclerView.cards() = rows().mapNotNull { (it as? VideoCardItem)?.bean?.id ?: (it as? MixesCardItem)?.bean?.dto?.id }

    private fun RecyclerView.viewOf(row: Item): View {
        // Scrolling first gets the row's holder bound; otherwise findViewHolderForAdapterPosition
        // returns null for an off-screen row and the !! fails. The index is read again after
        // settle because rows may have been added meanwhile.
        scrollToPosition(rows().indexOf(row))
        settle()
        return findViewHolderForAdapterPosition(rows().indexOf(row))!!.itemView
    }

    @Test
    fun theHomeTabListsTheCataloguesFirstPageAndLoadsTheNextOnScrollToTheEnd() {
        val main = launch()
        val list = main.feed()
        // Waits until a full page, PAGE_SIZE cards, is bound, then compares it with the site's own
        // first page.
        settle { list.cards().size == VideoSite.PAGE_SIZE }
        val first = VideoSite.homeFeed("", "", null).body!!
        assertEquals(first.items.map { it.id }, list.cards())
        val seen = mutableListOf<String>()
        var token = ""
        // Follows nextToken until it is empty, collecting every page's ids as the expected order
        // of the whole feed.
        do {
            val page = VideoSite.homeFeed("", token, null).body!!
            seen += page.items.map { it.id }
            token = page.nextToken
        } while (token.isNotEmpty())
        // Each pass scrolls to the last row and waits for the card count to grow. If a scroll
        // loads nothing, the assertion ends the loop instead of letting it spin.
        while (list.cards().size < seen.size) {
            val before = list.cards().size
            list.scrollToPosition(list.rows().size - 1)
            settle { list.cards().size > before }
            assertTrue("the next page loads on scroll", list.cards().size > before)
        }
        assertEquals(seen, list.cards())
        // A set of the same size as the list means no id was shown twice across pages.
        assertEquals(seen.size, seen.toSet().size)
        // The home feed shows the site's shorts in a row of their own, and asks a signed-out user to sign in.
        assertTrue(main.shown { it.id == R.id.shorts_list }.isNotEmpty() || list.rows().any { it.getLayout() == R.layout.jq })
        assertTrue(list.rows().any { it.getLayout() == R.layout.layout_login_guide })
        // The ad layer's Home feed card takes its row in the first page.
        assertEquals(1, list.rows().count { it is HomeFeedAdItem })
    }

    /** The Home feed's first video card, after "Not interested" in its "more" menu. */
    private fun notInterestedInTheFirstVideo(): Pair<RecyclerView, VideoCardItem> {
        val list = launch().feed()
        settle { list.cards().isNotEmpty() }
        val card = list.rows().filterIsInstance<VideoCardItem>().first()
        // Opens the card's more menu. Its first item must be "Not interested", and performing it
        // by id runs the same action as a tap.
        list.viewOf(card).findViewById<View>(R.id.more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = menu.menu.getItem(0)
        assertEquals("Not interested", item.title.toString())
        menu.menu.performIdentifierAction(item.itemId, 0)
        // The same Item instance is read again by callers, so the wait is for this card's layout
        // id to become m8.
        settle { card.getLayout() == R.layout.m8 }
        return list to card
    }

    @Test
    fun notInterestedRemovesAVideoAndUndoRestoresIt() {
        val account = SiteAccount("feed_tester", "Feed Tester")
        SignInService.signIn(account)
        val (list, card) = notInterestedInTheFirstVideo()
        assertEquals(R.layout.m8, card.getLayout())
        // The site's home feed for this account's cookie no longer lists the video, so the action
        // reached the site and not only the list.
        assertFalse(VideoSite.homeFeed("", "", account.cookie).body!!.items.any { it.id == card.bean.id })

        list.viewOf(card).findViewById<View>(R.id.undo).performClick()
        settle { card.getLayout() == R.layout.jt }
        assertEquals(R.layout.jt, card.getLayout())
        // Undo turns the card back to jt, and the site's feed for the account lists the video
        // again.
        assertTrue(VideoSite.homeFeed("", "", account.cookie).body!!.items.any { it.id == card.bean.id })
    }

    @Test
    fun notInterestedAsksASignedOutUserToSignInAndRemovesNothing() {
        val (_, card) = notInterestedInTheFirstVideo()
        // Signed out, the action shows a dialog and the card keeps its jt layout.
        assertNotNull(ShadowDialog.getLatestDialog())
        assertEquals(R.layout.jt, card.getLayout())
    }

    @Test
    fun aTappedVideoReachesThePlayerWithItsId() {
        val main = launch()
        val list = main.feed()
        settle { list.cards().isNotEmpty() }
        val card = list.rows().filterIsInstance<VideoCardItem>().first()
        list.viewOf(card).performClick()
        // The player is found by its "▶" text. Its label must carry the tapped id in parentheses,
        // and PlayerSdk's playing value must name the same id.
        settle { main.shown { (it as? TextView)?.text?.contains("▶") == true }.isNotEmpty() }
        assertEquals(card.bean.id, PlayerSdk.playing().value!!.playingId)
        val player = main.shown { (it as? TextView)?.text?.contains("▶") == true }.single() as TextView
        assertTrue(player.text.contains("(${card.bean.id})"))
    }

    @Test
    fun aTrendingTabListsItsCategory() {
        val main = launch()
        main.tap("Trending")
        val strip = main.shown { it is TabLayout }.single() as TabLayout
        // The category strip fills in after a load, so the test waits for more than one tab before
        // tapping Gaming.
        settle { strip.tabCount > 1 }
        main.tap("Gaming")
        val list = main.feed()
        settle { list.cards().isNotEmpty() }
        val gaming = VideoSite.trending("gaming", "").body!!.items.map { it.id }
        assertEquals(gaming, list.cards())
        // Besides matching the site's trending ids, every listed video must be in the gaming
        // category of the catalogue.
        assertTrue(gaming.all { VideoSite.video(it)!!.category == "gaming" })
    }

    @Test
    fun inARiskModeTheFirstTrendingTabShowsTheSearchForGame() {
        // Set before launch so the first Trending tab is built in risk mode; close resets it to
        // MODE_NORMAL.
        RiskManager.instance.setMode("risk")
        val main = launch()
        main.tap("Trending")
        val list = main.feed()
        settle { list.cards().isNotEmpty() }
        val games = VideoSite.search("game", "video", "").body!!.items.map { it.id }
        assertEquals(games, list.cards())
        // Each result must contain "game" in its title or tags, ignoring case.
        assertTrue(games.all { id -> (VideoSite.video(id) as SiteVideo).let { v -> "game" in (v.title + v.tags).lowercase() } })
    }

    @Test
    fun theLiveTabLoadsTheLivePageWithTheAppsParameters() {
        val main = launch()
        main.tap("Live")
        val web = main.shown { it is WebView }.single() as WebView
        val url = shadowOf(web).lastLoadedUrl
        // The loaded URL must be the live tab's URL from the site's home tabs followed by a query.
        // The query is split at & and = into a map, where a repeated key keeps its last value and
        // nothing is URL-decoded.
        assertTrue(url, url.startsWith(VideoSite.tabs("home").first { it.type == "live" }.url + "?"))
        val query = url.substringAfter('?').split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        assertEquals(main.packageName, query["pkg"])
        assertEquals("android", query["pf"])
        assertEquals(RiskManager.MODE_NORMAL, query["amod"])
        // For these keys only presence is checked, not value.
        assertTrue(listOf("lang", "country", "os", "cha", "verc", "ver", "bucket").all { it in query })
    }

    /** Runs [block] off the main thread, as the stores must be used, and returns its result. */
    private fun <T> offMain(block: () -> T): T = FutureTask(block).also { Thread(it).start() }.get(10, TimeUnit.SECONDS)

    @Test
    fun aDueInsertedVideoJoinsTheFeaturedFeedAtItsPlaceWithinItsCaps() {
        val db = InsertedVideoDatabase.instance
        offMain {
            // Collection "promo" for location "featured" has rank 1, place 1 and at most one
            // showing a day. Its one video, v27, is tied to it by collectionId.
            db.collectionDao().insert(VideoCollectionBean("promo", "featured", rank = 1, place = 1, limitPerDay = 1))
            db.videoDao().insert(VideoEntityBean("promo_v", "v27", "https://www.altezo.invalid/watch?v=v27", "video", "Launch Day: Watch the Rocket Live", collectionId = "promo"))
        }
        assertEquals(listOf("promo"), offMain { db.collectionDao().byLocation("featured") }.map { it.id })
        val list = launch().feed()
        // The inserted card is told apart by its o5 layout. It must be the only one, carry v27 and
        // sit at row index 1.
        settle { list.rows().any { it.getLayout() == R.layout.o5 } }
        val inserted = list.rows().filterIsInstance<VideoCardItem>().single { it.getLayout() == R.layout.o5 }
        assertEquals("v27", inserted.bean.id)
        assertEquals(1, list.rows().indexOf(inserted))
        // Binding the row's view is expected to count a showing. The wait polls the store off the
        // main thread until counterPerDay rises above zero.
        list.viewOf(inserted)
        settle { offMain { db.collectionDao().byLocation("featured") }.single().counterPerDay > 0 }
        assertTrue(offMain { db.collectionDao().byLocation("featured") }.single().counterPerDay > 0)
        // Shown today as often as its cap allows, the collection is not due again.
        val provider = AppHolder.AppCallbackRegistry.getCallbacks(VideoInsertProvider::class.java).single()
        assertTrue(offMain { provider.insertedRows("featured", { false }, BuriedPointTransmitFactory.create("test"), null, null) }.isEmpty())
    }

    /** The remote config's operative banners, [banners] its list, brought into their store as the start does. */
    private fun banners(banners: String) {
        // Same as ConfigModuleTest's helper. The config write, initialize's queued loading and the
        // sync run on the init executor in the order they are queued.
        fun onInitThread(block: () -> Unit) = FutureTask(block).also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        // The whole operative_banner section is rewritten on each call, with the given banner
        // objects placed inside the banners array; an empty string gives an empty array.
        onInitThread { ConfigDatabase.instance.getConfigDao().insert(SectionEntity("operative_banner", """{"banners":[$banners]}""", 0L)) }
        ConfigInitializer.initialize("app")
        // Each registered OperativeBannerSource syncs the freshly loaded config into the banner
        // store.
        onInitThread { AppHolder.AppCallbackRegistry.getCallbacks(OperativeBannerSource::class.java).forEach { it.sync() } }
    }

    @Test
    fun aBannerInServiceTakesItsRowInTheFirstTrendingTab() {
        val b1 = """{"id":"b1","rank":2,"image_url":"https://img.altezo.invalid/b1.png","location":"trending"}"""
        // Stores b0 (rank 1) and b1 (rank 2), both for trending, then rewrites the config with
        // only b1.
        banners("""{"id":"b0","rank":1,"image_url":"https://img.altezo.invalid/b0.png","location":"trending"},$b1""")
        // A banner the config withdraws leaves the store.
        banners(b1)
        assertEquals(listOf("b1"), offMain { OperativeBannerDatabase.instance.getBannerDao().byLocation("trending") }.map { it.id })
        val main = launch()
        main.tap("Trending")
        val list = main.feed()
        settle { list.rows().any { it is OperativeBannerItem } }
        // The one banner left must sit at row index 2 of the first Trending feed.
        assertEquals(2, list.rows().indexOfFirst { it is OperativeBannerItem })
    }

    @Test
    fun theVideosOfABlacklistedChannelLeaveTheFeeds() {
        // Blacklists channel c_reel in the local store before any feed loads.
        offMain { LocalBlackListDatabase.getInstance().getBlackListDao().insert(BlackListEntity("c_reel", "channel", 0L)) }
        val main = launch()
        main.tap("Trending")
        main.tap("Movies")
        val list = main.feed()
        // Movies may end up with no cards, showing the state text instead, so either one ends the
        // wait.
        settle { list.cards().isNotEmpty() || main.shown { it.id == R.id.state_text }.isNotEmpty() }
        assertTrue(list.cards().none { VideoSite.video(it)!!.channel == "c_reel" })
        // Every film video the site trends is from c_reel. So the check above shows the blacklist
        // emptied this tab, and the tab was not empty to begin with.
        assertTrue(VideoSite.trending("film", "").body!!.items.all { it.channel == "c_reel" })
    }

    @Test
    fun anInsertedShortsCardLikesTheShortAndSubscribesToItsChannel() {
        val account = SiteAccount("shorts_tester", "Shorts Tester")
        SignInService.signIn(account)
        val db = InsertedVideoDatabase.instance
        offMain {
            // A "featured" collection at place 0 holds short s05; its row is expected as an
            // InsertedShortsItem.
            db.collectionDao().insert(VideoCollectionBean("shorts", "featured", rank = 1, place = 0))
            db.videoDao().insert(VideoEntityBean("shorts_v", "s05", "https://www.altezo.invalid/watch?v=s05", "shorts", "Tiny Rocket in Slow Motion", collectionId = "shorts"))
        }
        val list = launch().feed()
        settle { list.rows().any { it is InsertedShortsItem } }
        val card = list.viewOf(list.rows().single { it is InsertedShortsItem })
        val like = card.findViewById<TextView>(R.id.like)
        // Waits until the like label ends with the site's current count before recording it, so
        // the later +1 is measured from what the card showed.
        settle { like.text.endsWith(VideoSite.likeCount("s05").toString()) }
        val likes = VideoSite.likeCount("s05")
        like.performClick()
        // One tap must both record LIKE for this account on s05 and raise the label by exactly
        // one.
        settle { VideoSite.rating(account.cookie, "s05") == "LIKE" && like.text.endsWith((likes + 1).toString()) }
        assertEquals("LIKE", VideoSite.rating(account.cookie, "s05"))
        assertTrue(like.text.toString(), like.text.endsWith((likes + 1).toString()))
        card.findViewById<View>(R.id.subscribe).performClick()
        // Subscribe must reach the site for c_orbit, and the button text then changes to
        // Subscribed.
        settle { VideoSite.isSubscribed(account.cookie, "c_orbit") }
        assertTrue(VideoSite.isSubscribed(account.cookie, "c_orbit"))
        settle { card.findViewById<TextView>(R.id.subscribe).text == "Subscribed" }
        assertEquals("Subscribed", card.findViewById<TextView>(R.id.subscribe).text.toString())
    }
}

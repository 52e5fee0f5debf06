/*
 * Starts MainActivity under Robolectric and checks the player sheet through
 * BottomSheetRepository's state and the holder view's top. At launch the sheet is hidden below the
 * page. After a player-started broadcast it is collapsed to the mini-player height, and the tabs
 * still take taps. It can then be expanded to the top, and back collapses it again without
 * finishing the activity. A launch intent carrying the open-player flag and a queue key opens the
 * sheet already expanded. Each test keeps its activity controller so the After step can destroy
 * it.
 */
package sheet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import broadcast.PlayerActions
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import intentkeys.PlayerIntentKeys
import org.junit.After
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
import java.time.Duration

/** The player's bottom sheet on the main screen: the mini player above the tabs, the full player, back. */
@RunWith(RobolectricTestRunner::class)
class PlayerSheetTest {

    /**
     * Null until launch runs; kept so close can destroy the activity even when a test fails
     * partway.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        // Settling after destroy lets work posted during teardown run before the next test starts.
        settle()
    }

    /**
     * Advances the main looper's clock by two seconds, so delayed tasks run as well as those
     * already due.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun launch(intent: Intent): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        this.controller = controller
        // Window focus is reported explicitly so that code waiting for focus runs before the
        // checks.
        controller.windowFocusChanged(true)
        settle()
        return controller.get()
    }

    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The app's own launcher intent; !! fails the test if the package declares no launcher
        // activity.
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    @Test
    fun aPlayerStartShowsTheMiniPlayerAboveTheTabsAndBackFromTheFullPlayerCollapsesIt() {
        val main = launch(launcherIntent())
        val sheet = main.findViewById<View>(R.id.fragment_player_holder)
        val page = sheet.parent as View
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetRepository.getSheetState().state)
        // Hidden means the sheet's top is at or below the page's bottom edge, so none of it shows.
        assertTrue(sheet.top >= page.height)

        main.sendBroadcast(Intent(PlayerActions.ACTION_PLAYER_STARTED).putExtra("play_queue_key", "q"))
        settle()

        assertNotNull(main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder))
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetRepository.getSheetState().state)
        val peek = main.resources.getDimensionPixelSize(R.dimen.mini_player_height)
        // Collapsed leaves exactly the mini-player height showing: for a 1000-pixel page and a
        // 64-pixel peek, the top is 936.
        assertEquals(page.height - peek, sheet.top)
        assertTrue(sheet.top > main.findViewById<View>(R.id.toolbar).bottom)
        // the tab bar stays below the sheet, and takes taps
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        // Tabs are found by label rather than by index, so the click lands on Trending whatever
        // the tab order.
        val trending = (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tab_text).text == "Trending" }
        trending.performClick()
        settle()
        // A changed selection shows the tab bar still takes taps while the collapsed sheet is
        // showing.
        assertEquals(MainTab.Trending, MainBottomEventBus.selectedTab().value)

        BottomSheetRepository.expand()
        settle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetRepository.getSheetState().state)
        assertEquals(0, sheet.top)

        // Back while the sheet is expanded must collapse it rather than close the screen, as the
        // state, top and isFinishing checks confirm.
        main.onBackPressed()
        settle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetRepository.getSheetState().state)
        assertEquals(page.height - peek, sheet.top)
        assertFalse(main.isFinishing)
    }

    @Test
    fun aPlayerLinkOpensThePlayerExpanded() {
        // Here the player is opened from the launch intent itself, with no broadcast, so the sheet
        // must already be expanded after launch settles.
        val main = launch(launcherIntent().putExtra(PlayerIntentKeys.OPEN_PLAYER, true).putExtra("play_queue_key", "q"))
        assertNotNull(main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetRepository.getSheetState().state)
        assertEquals(0, main.findViewById<View>(R.id.fragment_player_holder).top)
    }
}

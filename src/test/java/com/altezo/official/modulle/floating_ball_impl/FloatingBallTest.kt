/*
 * Drives the launcher activity under Robolectric to check that a floating ball, supplied by a
 * cached "floating_ball" config section for the Home tab, can be dragged and comes back at its
 * dragged margins after the activity is built again. The test shares one `controller` field across
 * helpers. `cache` writes a section on the init executor and reloads the config. `launch` rebuilds
 * the activity and selects Home, `ball` polls the content frame until the ball view appears, and
 * `touch` feeds it synthetic motion events.
 */
package com.altezo.official.modulle.floating_ball_impl

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import abx.TabNavigator
import appinit.AppHelper
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The floating ball the remote config offers on the Home tab, dragged and shown again after a restart. */
@RunWith(RobolectricTestRunner::class)
class FloatingBallTest {

    /**
     * Holds the live activity; launch destroys the previous one first, so only one main screen
     * exists at a time.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        // Draining the main looper lets destroy callbacks run before the config is reset.
        shadowOf(Looper.getMainLooper()).idle()
        // An empty "balls" list replaces the test's ball, so this config does not carry into later
        // tests in the same process.
        cache("""{"balls":[]}""")
    }

    private fun cache(section: String) {
        // Runs block on the init executor and waits at most 10 seconds; a failure in the block
        // comes back as ExecutionException, a hang as TimeoutException.
        fun onInitThread(block: () -> Unit) = FutureTask(block).also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        // The raw JSON is inserted straight into the config database under the "floating_ball"
        // key.
        onInitThread { ConfigDatabase.instance.getConfigDao().insert(SectionEntity("floating_ball", section, 0L)) }
        ConfigInitializer.initialize("app")
        // An empty task acts as a barrier, waiting for work that initialize queued on the
        // executor, as long as that executor runs tasks in order.
        onInitThread { }
    }

    private fun launch(): MainActivity {
        controller?.destroy()
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The selected tab outlives activities in this process, and the cached ball names "Home",
        // so Home is selected explicitly.
        TabNavigator.instance.navigate(MainTab.Home.route(), null)
        return controller!!.get()
    }

    private fun ball(main: MainActivity): FloatingBallLayout {
        val content = main.findViewById<FrameLayout>(android.R.id.content)
        // Polls for up to 10 seconds of wall time: each pass drains the main looper, searches only
        // the direct children of the content frame, then sleeps 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<FloatingBallLayout>().firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        // Reached only once the deadline passes with no FloatingBallLayout among the content's
        // children.
        throw AssertionError("no floating ball shown")
    }

    private fun touch(view: FloatingBallLayout, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun theBallKeepsItsDraggedPositionAfterARestart() {
        cache("""{"balls":[{"id":7,"title":"Hot","tab_name":"Home","jump_url":"altezo://trending","width":40,"height":40}]}""")
        val first = ball(launch())
        // Gives the ball a known start of left 100, top 300, sized 40 by 40 as in the config.
        first.layout(100, 300, 140, 340)
        // DOWN at (10,10) then MOVE to (60,10) is a 50 px drag to the right with no vertical
        // change, so the margins should become 100+50 and 300+0, that is 150 and 300.
        touch(first, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(first, MotionEvent.ACTION_MOVE, 60f, 10f)
        touch(first, MotionEvent.ACTION_UP, 60f, 10f)
        val dragged = first.layoutParams as FrameLayout.LayoutParams
        assertEquals(150 to 300, dragged.leftMargin to dragged.topMargin)

        // A fresh launch destroys the first activity, so matching margins here mean the position
        // was kept beyond that activity.
        val again = ball(launch()).layoutParams as FrameLayout.LayoutParams
        assertEquals(150 to 300, again.leftMargin to again.topMargin)
        // The id 7 comes from the cached config entry.
        assertEquals(7L, ball(controller!!.get()).getBallId())
    }
}

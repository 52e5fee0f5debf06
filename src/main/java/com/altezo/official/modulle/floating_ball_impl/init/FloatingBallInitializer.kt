/*
 * Copies the config's floating balls into FloatingBallDatabase and shows them on host activities.
 * On app start it stores the balls once on the init executor, and again whenever the config
 * manager reports a change to the balls key; each store replaces the whole table. For each host
 * AppCompatActivity it collects the selected tab. On every value it removes the balls it added
 * before, reads the first ball stored for that tab off the main thread, and adds it to the content
 * frame. The ball goes at its saved position, or near the bottom end if none is saved.
 */
package com.altezo.official.modulle.floating_ball_impl.init

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import appcallback.AppCallback
import appcallback.JsonLogger
import appinit.AppHelper
import aqe.FloatingBallPositionStore
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.config_interface.ConfigHolder
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.altezo.official.modulle.floating_ball_impl.FloatingBallLayout
import com.altezo.official.modulle.floating_ball_interface.FloatingBallHost
import com.altezo.official.modulle.floating_ball_interface.db.FloatingBallDatabase
import com.altezo.official.modulle.floating_ball_interface.db.FloatingBallEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The floating balls: it keeps the balls the remote config's "floating_ball" section offers
 * ("balls"), and on a page that hosts them shows the selected tab's ball where the user last
 * dragged it (bottom right before that). A tap opens the ball's link.
 */
object FloatingBallInitializer : AppCallback, JsonLogger {

    override val group = "floating_ball"

    override fun onAppCreated(app: Application) {
        // store runs on each reported change; the listener's two arguments are ignored.
        ConfigHolder.Instance.getManager().register(group, "balls") { _, _ -> store() }
        AppHelper.getInitExecutor().execute { store() }
    }

    /** Stores the configured balls; runs where the config loads, off the main thread. */
    private fun store() {
        // A missing section, malformed JSON or a missing balls array returns without touching the
        // table, so the balls stored last stay. An empty array clears them.
        val balls = ConfigInitializer.getSection(group)
            ?.let { runCatching { JSONObject(it).optJSONArray("balls") }.getOrNull() } ?: return
        // Entries that are not JSON objects are skipped. Missing fields fall back to 0 or an empty
        // string, except width and height, which default to 56.
        FloatingBallDatabase.getInstance().getDao().replaceAll((0 until balls.length()).mapNotNull { balls.optJSONObject(it) }.map {
            FloatingBallEntity(
                it.optLong("id"), it.optString("jump_type"), it.optString("jump_url"), it.optString("jump_pkg"),
                it.optInt("can_close"), it.optInt("permanent"), it.optLong("close_time"), it.optInt("width", 56),
                it.optInt("height", 56), it.optString("image"), it.optInt("place"), it.optString("subscript"),
                it.optString("title"), it.optString("tab_name"), it.optInt("install_after_effect"),
                it.optLong("delay_display"), it.optInt("slide_close")
            )
        })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is FloatingBallHost || activity !is AppCompatActivity) return
        // Once the activity is created: a ball added while its onCreate still runs would go with the
        // content that setContentView replaces.
        activity.lifecycleScope.launchWhenCreated {
            // collect handles the tab values in turn, so each show call finishes, including its
            // database read, before the next value is handled.
            MainBottomEventBus.selectedTab().collect { show(activity) }
        }
    }

    private suspend fun show(activity: AppCompatActivity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<FloatingBallLayout>().forEach { content.removeView(it) }
        // A null selected tab leaves the page without a ball.
        val tab = MainBottomEventBus.selectedTab().value ?: return
        // The query orders by place, so the ball with the lowest place for the tab is shown.
        val ball = withContext(Dispatchers.IO) { FloatingBallDatabase.getInstance().getDao().getByTab(tab.name).firstOrNull() } ?: return
        val density = activity.resources.displayMetrics.density
        val layout = FloatingBallLayout(activity, ball.id, tab)
        layout.addView(TextView(activity).apply {
            text = ball.title
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FFE53935"))
            setOnClickListener { DeeplinkNavigator.navigate(activity, ball.jumpUrl, false) }
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The config gives sizes in dp. For example, a 56 × 56 ball on a density of 2.0 becomes
        // 112 × 112 pixels.
        val params = FrameLayout.LayoutParams((ball.width * density).toInt(), (ball.height * density).toInt())
        val saved = FloatingBallPositionStore.getPosition(ball.id, tab)
        // A saved position is applied as pixel margins from the top left. Without one the ball
        // sits at the bottom end, 120 dp up, which is 360 px on a density of 3.0.
        if (saved != null) {
            params.gravity = Gravity.TOP or Gravity.LEFT
            params.setMargins(saved.first, saved.second, 0, 0)
        } else {
            params.gravity = Gravity.BOTTOM or Gravity.END
            params.bottomMargin = (120 * density).toInt()
        }
        content.addView(layout, params)
    }
}

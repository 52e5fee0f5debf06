package ajy

import ajq.TrendingConfig
import ajw.Registry
import com.altezo.official.module.push_impl.data.db.PushMsgDatabase
import com.altezo.official.module.push_impl.data.db.TrendingMsgEntity

/**
 * Stores the trending videos the remote config offers as notifications, each once, on offer for
 * the configured time from when the worker first finds them unless the item gives its own.
 */
class TrendingRegistry : Registry() {

    override fun register(): Boolean {
        val now = System.currentTimeMillis()
        val config = TrendingConfig()
        val list = config.items()
        val items = (0 until list.length()).mapNotNull { list.optJSONObject(it) }.filter { it.has("id") }.map {
            TrendingMsgEntity(
                id = it.optLong("id"), type = it.optString("type", "video"), style = it.optString("style"),
                showType = it.optInt("show_type"), title = it.optString("title"), msg = it.optString("msg"),
                showBeginTimestamp = it.optLong("show_begin_timestamp", now),
                showEndTimestamp = it.optLong("show_end_timestamp", now + config.showMinutes * 60_000),
                image = it.optString("image"), action = it.optString("action"),
                showFloatNotification = it.optInt("show_float_notification"), playIcon = it.optInt("play_icon"),
                itemId = it.optString("item_id"), reachTime = now, showStatus = 0
            )
        }
        val dao = PushMsgDatabase.instance.trendingMsgDao()
        dao.insert(items)
        return dao.due(now).isNotEmpty()
    }
}

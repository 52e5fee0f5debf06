/*
 * Keeps the inserted-video store and the feeds in step. sync copies the config's collections and
 * videos into InsertedVideoDatabase. insertedRows, called while a feed is built, turns each due
 * collection of a location into one row at its place. A row's show callback runs countShow on a
 * background scope, raising the counters that insertedRows checks next time. Option, carried on
 * each row's video, adds or removes the collection in the not-interested table, which insertedRows
 * also skips.
 */
package com.altezo.official.module.video_insert_impl

import clicklistener.UndoListener
import clicklistener.VideoClickListener
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.module.video_insert_impl.db.InsertedVideoDatabase
import com.altezo.official.module.video_insert_impl.db.NoInterestCollection
import com.altezo.official.module.video_insert_impl.db.VideoCollectionBean
import com.altezo.official.module.video_insert_impl.db.VideoEntityBean
import com.altezo.official.module.video_insert_impl.groups.shorts.InsertedShortsItem
import com.altezo.official.module.video_insert_interface.VideoInsertItem
import com.altezo.official.module.video_insert_interface.VideoInsertProvider
import com.altezo.official.page.list_business_impl.item.VideoCardItem
import com.xwray.groupie.Item
import entity.VideoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import listbean.NOT_INTERESTED
import listbean.VideoBean
import org.json.JSONObject
import videosite.VideoSite

/**
 * The video-insert module's store: the remote config's "video_insert" section ({"collections":
 * [{"id", "location", "rank", "place", "limit_per_day", "total_limit", "cooling_time", "videos":
 * [{"id", "video_id", "type"}]}]}, each video filled in from the site) kept in
 * InsertedVideoDatabase, and the rows of the collections due in a feed, within their caps.
 */
class SettingsDebugItem : VideoInsertProvider {

    private val database get() = InsertedVideoDatabase.instance

    override fun sync() {
        // A missing section, or a section without a "collections" array, leaves the store as it
        // is; text that is not JSON makes JSONObject throw.
        val collections = ConfigInitializer.getSection("video_insert")?.let { JSONObject(it).optJSONArray("collections") } ?: return
        for (i in 0 until collections.length()) {
            val c = collections.getJSONObject(i)
            val id = c.getString("id")
            val location = c.getString("location")
            // A collection is written only when its id is not yet stored at that location, so a
            // stored one keeps its counters and the caps it had when first written.
            if (database.collectionDao().byLocation(location).none { it.id == id }) {
                database.collectionDao().insert(VideoCollectionBean(id, location, c.optInt("rank"), c.optInt("place"),
                    installTime = System.currentTimeMillis(), limitPerDay = c.optInt("limit_per_day"),
                    totalLimit = c.optInt("total_limit"), coolingTime = c.optLong("cooling_time")))
            }
            val videos = c.optJSONArray("videos") ?: continue
            for (j in 0 until videos.length()) {
                val v = videos.getJSONObject(j)
                // A video that the site does not return is skipped; a missing "id" or "video_id"
                // makes getString throw and stops the sync.
                val video = VideoSite.video(v.getString("video_id")) ?: continue
                // Insert replaces a row with the same id, so the row takes the defaults of the
                // fields not given here, counters included.
                database.videoDao().insert(VideoEntityBean(v.getString("id"), video.id, video.url, v.optString("type", "video"), video.title,
                    video.thumbnail, video.channel, "", VideoSite.channel(video.channel)?.name.orEmpty(), "", video.duration.toLong(),
                    video.viewsText(), video.ageText(), collectionId = id))
            }
        }
    }

    override fun insertedRows(
        location: String,
        shown: (String) -> Boolean,
        transmit: IBuriedPointTransmit,
        listener: VideoClickListener?,
        undo: UndoListener?,
    ): List<Pair<Int, Item>> {
        val now = System.currentTimeMillis()
        val hidden = database.noInterestDao().all().toSet()
        // Collections come in rank order, and those in the not-interested table are left out.
        return database.collectionDao().byLocation(location).filter { it.id !in hidden }.mapNotNull { stored ->
            val collection = if (now - stored.dayStartTime >= DAY) stored.copy(counterPerDay = 0) else stored
            if (!collection.isDue(now)) return@mapNotNull null
            // Takes the first online video the feed has not shown yet; if all have been shown, the
            // collection gives no row.
            val video = database.videoDao().onlineOf(collection.id).firstOrNull { !shown(it.videoId) } ?: return@mapNotNull null
            val bean = VideoBean(VideoDto(video.videoId, video.videoUrl, video.videoTitle, video.channelId, video.channelName,
                video.videoCover, duration(video.videoDuration), video.videoViews, video.releaseTime, false, listOf(Option(collection.id))))
            val count: () -> Unit = { scope.launch { countShow(collection.id, location, video) } }
            // Pairs the row with the collection's place; a "shorts" video gets the shorts item,
            // and any other type gets a video card.
            collection.place to if (video.videoType == "shorts") InsertedShortsItem(bean, transmit, count) else VideoCardItem(bean, transmit, listener, undo, true, count)
        }
    }

    /** Counts a show of [video] in its collection's and its own counters. */
    private fun countShow(collectionId: String, location: String, video: VideoEntityBean) {
        val now = System.currentTimeMillis()
        val stored = database.collectionDao().byLocation(location).firstOrNull { it.id == collectionId } ?: return
        // Starts a new day with the counter at 0 and the day beginning now. For example, with the
        // day begun 25 hours ago and 3 shows counted, the stored row becomes 1 show with
        // dayStartTime set to now.
        val collection = if (now - stored.dayStartTime >= DAY) stored.copy(counterPerDay = 0, dayStartTime = now) else stored
        database.collectionDao().insert(collection.copy(counterPerDay = collection.counterPerDay + 1,
            counterLifetime = collection.counterLifetime + 1, lastShowTime = now))
        database.videoDao().insert(video.copy(videoCounter = video.videoCounter + 1, lastShowTime = now))
    }

    /** Within its caps for the day and for good, and cooled down since it last showed. */
    private fun VideoCollectionBean.isDue(now: Long) =
        (limitPerDay == 0 || counterPerDay < limitPerDay) && (totalLimit == 0 || counterLifetime < totalLimit) && now - lastShowTime >= coolingTime

    /**
     * Converts seconds to minutes and seconds: 125 gives "2:05" and 3725 gives "62:05".
     */
    private fun duration(seconds: Long) = "%d:%02d".format(seconds / 60, seconds % 60)

    /** "Not interested" on an inserted video leaves out its whole collection on this device. */
    private inner class Option(override val collectionId: String) : VideoInsertItem {
        override val type = NOT_INTERESTED
        override val endpoint = ""

        override fun setNotInterested(notInterested: Boolean) {
            scope.launch {
                if (notInterested) database.noInterestDao().insert(NoInterestCollection(collectionId)) else database.noInterestDao().delete(collectionId)
            }
        }
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
        /**
         * SupervisorJob keeps one failing write from cancelling the scope's other writes.
         */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}

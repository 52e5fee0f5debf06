package com.altezo.official.module.history_impl.local_recent

import com.altezo.official.module.history_impl.local_recent.db.LocalRecentDatabase
import com.altezo.official.module.history_impl.local_recent.db.LocalRecentEntity
import eventbus.EventHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import videosite.SiteVideo
import videosite.VideoSite

/** The videos played on this device (local recent), kept in LocalRecentDatabase. */
object LocalRecent {

    /** How many of the latest plays the Library shows. */
    const val SHOWN = 10

    private val dao get() = LocalRecentDatabase.getInstance().getRecentDao()

    /** Fires after each change of the list. */
    val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 4)

    suspend fun record(video: SiteVideo) = withContext(Dispatchers.IO) {
        dao.insert(LocalRecentEntity(video.id, video.title, VideoSite.channel(video.channel)?.name.orEmpty(), video.durationText(), System.currentTimeMillis()))
        EventHub.events.setHasRecords(true)
        changes.tryEmit(Unit)
    }

    suspend fun recent(): List<LocalRecentEntity> = withContext(Dispatchers.IO) {
        dao.recent(SHOWN).also { EventHub.events.setHasRecords(it.isNotEmpty()) }
    }

    suspend fun clear() = withContext(Dispatchers.IO) {
        dao.clear()
        EventHub.events.setHasRecords(false)
        changes.tryEmit(Unit)
    }
}

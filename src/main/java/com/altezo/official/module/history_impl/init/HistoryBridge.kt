/*
 * Records every video whose player-started broadcast names a queue with a playing id: on the
 * device, and on the video site for a signed-in account. Local recent is cleared on a
 * ClearRecentEvent from EventHub or on a HistoryStore callback. The class also builds the
 * Library's history group and entry row, and passes on local recent's change flow.
 */
package com.altezo.official.module.history_impl.init

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import appcallback.AppCallback
import broadcast.PlayerActions
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.history_impl.local_recent.LocalRecent
import com.altezo.official.module.history_impl.page.HistoryGroupItem
import com.altezo.official.module.history_interface.HistoryService
import com.altezo.official.player.PlayerSdk
import any.LibraryEntryItem
import com.altezo.official.module.history_impl.page.HistoryPages
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import events.ClearRecentEvent
import eventbus.EventHub
import historystore.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import entity.PlaylistVideoDto
import videosite.VideoSite

/**
 * The history module's side of the app: it records each video the player starts (on this device,
 * and in the signed-in account's history), clears the local recent list when asked (its options
 * sheet, or the settings' clear history), and makes the Library's history groups.
 */
class HistoryBridge : AppCallback, HistoryService {

    /**
     * SupervisorJob keeps one failed record from cancelling the others or the clear listener.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAppCreated(app: Application) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Nothing is recorded when the extra names no queue or the queue has no playing
                // id.
                val videoId = PlayerSdk.queue(intent.getStringExtra("play_queue_key"))?.playingId ?: return
                scope.launch { record(videoId) }
            }
        }
        val filter = IntentFilter(PlayerActions.ACTION_PLAYER_STARTED)
        // From Android 13 the flag is passed, and RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(receiver, filter)
        }
        EventHub.events.getFlow().filterIsInstance<ClearRecentEvent>()
            .onEach { LocalRecent.clear() }
            .launchIn(scope)
        // LocalRecent.clear suspends, so the callback launches it in the scope.
        HistoryStore.register { scope.launch { LocalRecent.clear() } }
    }

    /** Records that [videoId] was played: on this device, and on the site for a signed-in account. */
    suspend fun record(videoId: String) {
        // An id the site does not resolve records nothing, either on the site or on the device.
        val video = VideoSite.video(videoId) ?: return
        // Without a login cookie only the local record is made; the site request runs on the IO
        // dispatcher before the local insert.
        AccountHolder.getLoginCookie()?.let { cookie ->
            withContext(Dispatchers.IO) { VideoSite.perform(cookie, "history/$videoId") }
        }
        LocalRecent.record(video)
    }

    override suspend fun createHistoryGroup(history: List<PlaylistVideoDto>?): Item =
        HistoryGroupItem(history ?: LocalRecent.recent().map { entity.VideoDto(it.videoId, "", it.title, "", it.channelName, "", it.duration, "", "", false, emptyList()) })

    override fun createEntryGroup(): Item = LibraryEntryItem(R.string.au1, R.string.history_entry_subtitle) { HistoryPages.openHistory(it.context) }

    override fun changes(): Flow<Unit> = LocalRecent.changes
}

package actions

import aur.AppHolder
import com.altezo.official.player.PlayerSdk
import contract.MusicDetailContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playqueue.PlayQueue
import selection.setCurrentItem
import status.isPlayable

/** What a media page does: load its track, play it, and let go of it. */
interface MediaPageActions {

    /** Starts the page: its track loads. */
    fun start()

    /** Plays the page's queue; false when the page cannot play now. */
    fun play(): Boolean

    /** The queue the page plays, null before it plays. */
    fun playQueueFlow(): StateFlow<PlayQueue?>

    /** Whether the page's track loaded and plays. */
    fun isReady(): Boolean

    /** Forgets the queue, for the reason [scene]. */
    fun reset(scene: String)

    fun release()
}

/** The page actions of [page], handing its queue to the player SDK. */
class DefaultMediaPageActions(private val page: MusicDetailContract) : MediaPageActions {

    private val queue = MutableStateFlow<PlayQueue?>(null)

    override fun start() = page.startRequestStreamInfo(false)

    override fun play(): Boolean {
        if (!page.isAvailable()) return false
        val playing = page.resolveMediaItem() ?: return false
        queue.value = playing
        setCurrentItem(playing.item)
        PlayerSdk.play(AppHolder.getContext(), playing.streams.map { it.videoId }, playing.streams.map { it.title }, playing.index, "music")
        return true
    }

    override fun playQueueFlow(): StateFlow<PlayQueue?> = queue

    override fun isReady(): Boolean = page.streamInfoState.value?.playabilityStatus()?.let { isPlayable(it) } == true

    override fun reset(scene: String) {
        queue.value = null
    }

    override fun release() {
        queue.value = null
    }
}

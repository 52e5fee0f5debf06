package selection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playqueue.PlayQueueItem

private val current = MutableStateFlow<PlayQueueItem?>(null)

/** The track the music page plays now, or null. */
fun currentItem(): StateFlow<PlayQueueItem?> = current

fun setCurrentItem(item: PlayQueueItem?) {
    current.value = item
}

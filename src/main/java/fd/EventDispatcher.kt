package fd

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Page events that pages send for whoever listens. */
enum class EventType {
    ActivityFocus
}

object EventDispatcher {

    private val flow = MutableSharedFlow<Pair<EventType, Any>>(extraBufferCapacity = 16)

    /** Each event with the page that sent it. */
    val events: SharedFlow<Pair<EventType, Any>> = flow

    @JvmStatic
    fun dispatch(type: EventType, source: Any) {
        flow.tryEmit(type to source)
    }
}

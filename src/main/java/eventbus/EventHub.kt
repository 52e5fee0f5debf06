package eventbus

import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's event hub: pages post events that other modules act on. */
object EventHub {

    val events = Events()

    class Events {

        private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

        @Volatile
        private var records = false

        fun getFlow(): MutableSharedFlow<Any> = flow

        /** Whether the local recent list holds any video, as last read or written. */
        fun hasRecords(): Boolean = records

        fun setHasRecords(has: Boolean) {
            records = has
        }
    }
}

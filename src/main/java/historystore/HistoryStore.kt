package historystore

import java.util.concurrent.CopyOnWriteArrayList

/** The app's watch history on the device; the history module registers how its store is cleared. */
object HistoryStore {

    private val stores = CopyOnWriteArrayList<() -> Unit>()

    fun register(clear: () -> Unit) {
        stores += clear
    }

    /** Empties every registered store. */
    fun clear() = stores.forEach { it() }
}

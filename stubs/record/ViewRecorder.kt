// Stand-in for the APM view recorder (the APM host is outside this program): it keeps the views
// handed to it, weakly and by name, and sends nothing.
package record

import android.view.View
import java.lang.ref.WeakReference

object ViewRecorder {

    private val recorded = mutableListOf<Pair<String, WeakReference<View>>>()

    @JvmStatic
    fun record(name: String, key: String?, view: View, release: Boolean) {
        synchronized(recorded) {
            recorded.removeAll { it.second.get() == null }
            recorded += name to WeakReference(view)
        }
    }
}

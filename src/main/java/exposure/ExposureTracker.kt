package exposure

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/** Reports which rows of a list were seen; nothing is sent (the analytics SDK is a stand-in). */
object ExposureTracker {
    fun bind(owner: LifecycleOwner, list: RecyclerView) {}
}

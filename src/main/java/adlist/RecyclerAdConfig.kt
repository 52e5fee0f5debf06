package adlist

import android.app.Activity
import android.util.SparseIntArray
import java.util.WeakHashMap

/** For one activity, the ad style in which each ad card layout of its lists shows its ad. */
class RecyclerAdConfig private constructor() {

    private val styles = SparseIntArray()

    fun register(layoutId: Int, style: Int): RecyclerAdConfig {
        styles.put(layoutId, style)
        return this
    }

    /** The style registered for the layout, or 0. */
    fun styleOf(layoutId: Int): Int = styles.get(layoutId)

    companion object {
        private val configs = WeakHashMap<Activity, RecyclerAdConfig>()

        @JvmStatic
        fun with(activity: Activity): RecyclerAdConfig = configs.getOrPut(activity) { RecyclerAdConfig() }
    }
}

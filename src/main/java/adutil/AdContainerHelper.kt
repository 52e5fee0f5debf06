package adutil

import android.view.View

/** Readies an ad's container before an ad is bound into it: it shows again if an earlier bind hid it. */
object AdContainerHelper {
    @JvmStatic
    fun prepare(container: View) {
        container.visibility = View.VISIBLE
    }
}

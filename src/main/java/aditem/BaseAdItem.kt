package aditem

import android.view.View

/** A page that can load again after it failed. */
interface BaseAdItem {
    fun onRetryClick(view: View)
}

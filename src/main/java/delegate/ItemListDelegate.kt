package delegate

import android.view.View

/** A list page's view model that hears taps on the page itself. */
interface ItemListDelegate {
    fun onClick(view: View) {}
}

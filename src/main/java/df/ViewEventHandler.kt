package df

import android.view.View

/** A view model that hears its views being bound, unbound and attached. */
interface ViewEventHandler {
    fun onViewBound(view: View) {}
    fun onViewUnbound(view: View) {}
    fun onViewAttached(view: View) {}
}

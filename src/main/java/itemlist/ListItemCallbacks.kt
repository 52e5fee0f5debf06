package itemlist

import android.view.View

/** How a list page draws its rows, and what it hears as they attach, detach and recycle. */
interface ListItemCallbacks {

    val styleAttr: Int get() = 0

    val themeAttr: Int get() = styleAttr

    val titleAttr: Int get() = styleAttr

    val shouldShowDivider: Boolean get() = false

    /** Rows are drawn with a divider between them. */
    fun shouldShowDivider(): Boolean = shouldShowDivider

    fun getItemSpacing(): Int = 0

    fun onAttach(view: View) {}

    fun onDetach(view: View) {}

    fun onRecycle(view: View) {}
}

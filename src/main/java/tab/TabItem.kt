package tab

import androidx.fragment.app.Fragment

/** A sub-tab of a page: its title and the page it shows. */
class TabItem(val title: String, val fragmentClass: Class<out Fragment>)

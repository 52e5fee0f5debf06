package settingsitem

import android.app.Activity
import android.view.View

/** A settings page's bar: its title, its icon (back) and an optional action. */
interface SettingsItemContract {
    fun getTitleRes(): Int = 0
    fun getIconAttr(): Int = 0
    fun getActionIconAttr(): Int = 0
    fun isActionVisible(): Boolean = false
    fun onActionClick(view: View) {}
    fun onTitleClick(view: View) {}

    /** The icon leaves the page. */
    fun onIconClick(view: View) {
        (view.context as? Activity)?.onBackPressed()
    }
}

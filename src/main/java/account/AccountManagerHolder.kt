package account

import aur.AppHolder

/** Whether the coins toolbar entrance shows its red dot (until it is tapped), kept on the device. */
object AccountManagerHolder {

    private fun prefs() = AppHolder.getContext().getSharedPreferences("coins_entrance", 0)

    fun isRedDotVisible(): Boolean = prefs().getBoolean("red_dot", true)

    fun setRedDotVisible(visible: Boolean) = prefs().edit().putBoolean("red_dot", visible).apply()
}

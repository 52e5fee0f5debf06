package util

import aur.AppHolder

/** Sizes in pixels of the screen. */
object DisplayUtil {
    fun dpToPx(dp: Float): Int = Math.round(dp * AppHolder.getContext().resources.displayMetrics.density)
}

package abo

import util.DisplayUtil

/** Sizes in pixels of dp. */
object Dimens {
    fun dpToPx(dp: Float): Int = DisplayUtil.dpToPx(dp)
    fun dpToPxSize(dp: Float): Int = DisplayUtil.dpToPx(dp)
}

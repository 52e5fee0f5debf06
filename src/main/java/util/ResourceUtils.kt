package util

import androidx.core.content.ContextCompat
import aur.AppHolder

/**
 * Strings, colours and sizes from the app's resources, for code that has no context at hand.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(resId: Int): String = AppHolder.getContext().getString(resId)

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = AppHolder.getContext().getString(resId, *args)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppHolder.getContext(), resId)

    fun color(resId: Int): Int = getColor(resId)

    fun string(resId: Int): String = getString(resId)

    fun dimen(resId: Int): Int = AppHolder.getContext().resources.getDimensionPixelSize(resId)

    fun getIntegerAsFloat(resId: Int): Float = AppHolder.getContext().resources.getInteger(resId).toFloat()
}

/** Density-independent pixels to pixels, e.g. `10.dp`. */
val Int.dp: Int
    get() = Math.round(this * AppHolder.getContext().resources.displayMetrics.density)

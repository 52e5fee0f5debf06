/*
 * Reads screen size and density from the given context's display metrics, and reads the status bar
 * height from the platform's dimen resource.
 */
package util

import android.content.Context
import android.content.res.Resources

/** The screen's size and dp conversion, under each name its callers use. */
object DisplayUtils {
    /**
     * Adding 0.5 before truncating rounds positive results. For example, 1 dp at density 2.625
     * gives 3.125, so 3.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = screenHeight(context)

    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform defines no such dimen.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}

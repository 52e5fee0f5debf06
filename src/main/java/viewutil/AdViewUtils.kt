/*
 * Resolves theme attributes for ad views. Colours go through getAttrColor and images through the
 * util extension setImageAttr; every other method forwards to one of these two.
 */
package viewutil

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.ImageView
import util.setImageAttr as setImage

/** The theme's colours and drawables for ad views, under each name their callers use. */
object AdViewUtils {
    @JvmStatic
    fun getAttrColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        // An attribute the theme does not define gives gray.
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.GRAY
        // A resource reference is read as a colour resource; otherwise the attribute's raw data is
        // used as the colour value.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = getAttrColor(context, attr)

    @JvmStatic
    fun setImageAttr(view: ImageView, attr: Int) = view.setImage(attr)

    @JvmStatic
    fun applyAttr(view: ImageView, attr: Int) = view.setImage(attr)

    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int = getAttrColor(context, attr)

    @JvmStatic
    fun applyTint(view: ImageView, attr: Int) = view.setImage(attr)
}

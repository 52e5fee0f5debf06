package image

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The app's drawables by resource id (vectors included), under each name its callers use. */
object ImageLoader {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? = getDrawable(context, resId)

    @JvmStatic
    fun load(context: Context, resId: Int): Drawable? = getDrawable(context, resId)
}

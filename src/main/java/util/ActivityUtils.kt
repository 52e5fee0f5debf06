package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Finds the activity behind a context (a view's context may wrap it). */
object ActivityUtils {

    /** The activity [context] is or wraps; null when it wraps none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var base = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        return base as? Activity
    }
}

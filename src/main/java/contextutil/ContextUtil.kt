package contextutil

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context belongs to, through its wrappers; null outside an activity. */
fun Context.unwrap(): Activity? {
    var base: Context? = this
    while (base is ContextWrapper && base !is Activity) base = base.baseContext
    return base as? Activity
}

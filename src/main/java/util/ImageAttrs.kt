package util

import android.util.TypedValue
import android.widget.ImageView

/** Shows the drawable the theme gives the attribute. */
fun ImageView.setImageAttr(attr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) setImageResource(value.resourceId)
}

package themeutil

import android.util.TypedValue
import android.widget.ImageView

/** Shows the drawable the theme gives [attr]; none for 0 or an attribute the theme lacks. */
fun ImageView.setImageAttr(attr: Int) {
    val value = TypedValue()
    setImageDrawable(if (attr != 0 && context.theme.resolveAttribute(attr, value, true)) context.getDrawable(value.resourceId) else null)
}

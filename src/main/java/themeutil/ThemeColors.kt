package themeutil

import android.util.TypedValue
import android.widget.TextView

/** Sets the text colour to the colour the theme gives [attr]. */
fun TextView.setTextColorAttr(attr: Int) {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return
    if (value.resourceId != 0) setTextColor(context.getColorStateList(value.resourceId)) else setTextColor(value.data)
}

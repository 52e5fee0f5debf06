package attrs

import android.content.Context
import android.widget.ImageView
import util.setImageAttr
import viewutil.AdViewUtils

/** The colour the theme gives [attr]. */
fun Context.resolveColorAttr(attr: Int): Int = AdViewUtils.getAttrColor(this, attr)

/** Shows the drawable the theme gives [attr]. */
fun ImageView.applyTintAttr(attr: Int) = setImageAttr(attr)

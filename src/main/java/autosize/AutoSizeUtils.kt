/*
 * Turns on uniform auto-sizing for a TextView, with all sizes given in sp.
 */
package autosize

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Text that shrinks to fit its view. */
object AutoSizeUtils {

    /**
     * For example, 12, 20, 2 lets the view choose among 12, 14 and so on up to 20.
     */
    fun setUniformAutoSize(view: TextView, minSp: Int, maxSp: Int, stepSp: Int) =
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, minSp, maxSp, stepSp, TypedValue.COMPLEX_UNIT_SP)
}

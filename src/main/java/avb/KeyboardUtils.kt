/*
 * Shows and hides the soft keyboard through the InputMethodManager system service, fetched again
 * on each call.
 */
package avb

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard. */
object KeyboardUtils {
    /**
     * SHOW_IMPLICIT asks without forcing, so the system may decline the request.
     */
    fun showKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun show(context: Context, view: View) = showKeyboard(context, view)
    fun showSoftInput(context: Context, view: View) = showKeyboard(context, view)

    /**
     * Hides by the window token of the view, so any view attached to that window will do; the 0
     * means no hide flags.
     */
    fun hide(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(context: Context, view: View) = hide(context, view)
}

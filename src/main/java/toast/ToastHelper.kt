package toast

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import aur.AppHolder

/** Shows toasts from pages, views or any context; callers name the call show or showToast. */
object ToastHelper {

    @JvmStatic
    @JvmOverloads
    fun show(fragment: Fragment, resId: Int, longDuration: Boolean = false) {
        fragment.context?.let { show(it.getString(resId), if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, it) }
    }

    @JvmStatic
    fun show(view: View, text: String) = show(text, Toast.LENGTH_SHORT, view.context)

    /** [duration] is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    @JvmStatic
    fun show(text: String, duration: Int, context: Context) {
        Toast.makeText(context, text, duration).show()
    }

    @JvmStatic
    fun showToast(fragment: Fragment, resId: Int) = show(fragment, resId)

    /** [duration] is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    @JvmStatic
    fun showToast(resId: Int, duration: Int, context: Context) = show(context.getString(resId), duration, context)

    /** From a page's view model, in the app's context. */
    @JvmStatic
    fun show(owner: ViewModel, resId: Int, longDuration: Boolean = false) =
        AppHolder.getContext().let { show(it.getString(resId), if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, it) }

    @JvmStatic
    fun showToast(owner: ViewModel, resId: Int, isLong: Boolean = false) = show(owner, resId, isLong)
}

/*
 * Shows a view for a set time at the bottom of the front activity's content frame, then removes
 * it. show suspends for the whole display, so it runs in a coroutine on the main thread, where
 * views may be changed.
 */
package toast

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.altezo.official.module.fission_impl.init.FissionBridge
import kotlinx.coroutines.delay
import logging.AppLogger

/** Shows a view as a toast at the bottom of the page in front, for a time. */
class ToastController private constructor() {

    companion object {
        /**
         * There is one shared instance, and both accessors return it.
         */
        private val controller = ToastController()

        fun instance() = controller

        fun getInstance() = controller
    }

    suspend fun show(content: String, displayView: View, timeMillis: Long) {
        // With no activity in front, the call returns at once without showing or logging.
        val root = FissionBridge.frontActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        AppLogger.tag("ToastController").info("toast: $content")
        root.addView(displayView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // The finally block also removes the view when the coroutine is cancelled during the
        // delay.
        try {
            delay(timeMillis)
        } finally {
            dismiss(displayView)
        }
    }

    /**
     * A view with no parent, such as one already removed, is left as it is.
     */
    fun dismiss(displayView: View) {
        (displayView.parent as? ViewGroup)?.removeView(displayView)
    }
}

package avb

import android.app.Activity
import android.view.Window

/** Dims a window behind a popup, and brings it back. */
object WindowDimmer {
    /** Dims [window]; returns its alpha before. */
    fun dim(window: Window, activity: Activity?): Float {
        val before = window.attributes.alpha
        window.attributes = window.attributes.apply { alpha = 0.6f }
        return before
    }

    fun restore(window: Window, alpha: Float?) {
        window.attributes = window.attributes.apply { this.alpha = alpha ?: 1f }
    }
}

// Stand-in for the store-review prompt (the store's in-app review is outside this program): the
// app's rate-us dialog is offered once; the store's review it leads to is only recorded.
package com.altezo.official.module.review_interface

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import aur.AppHolder
import com.altezo.official.module.review_impl.ui.ReviewDialog
import com.altezo.official.util.SpUtils
import logging.AppLogger

object ReviewManager {

    private const val KEY_SHOWN = "review_prompt_shown"
    private const val KEY_STORE = "review_store_requested"

    @JvmStatic
    fun canShow(): Boolean = !SpUtils.getDefault(AppHolder.getContext()).getBoolean(KEY_SHOWN, false)

    /** Shows the rate-us dialog, whose title follows [from]. */
    @JvmStatic
    fun show(activity: Activity, from: String) {
        SpUtils.getDefault(activity).edit().putBoolean(KEY_SHOWN, true).apply()
        AppLogger.tag("Review").log("review prompt from $from")
        if (activity is FragmentActivity) ReviewDialog.show(activity, from)
    }

    /** The store's review flow; here it is only recorded. */
    @JvmStatic
    fun requestStoreReview(activity: Activity) {
        SpUtils.getDefault(activity).edit().putBoolean(KEY_STORE, true).apply()
    }

    @JvmStatic
    fun storeReviewRequested(): Boolean = SpUtils.getDefault(AppHolder.getContext()).getBoolean(KEY_STORE, false)
}

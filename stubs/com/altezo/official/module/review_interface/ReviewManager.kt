// Stand-in for the store-review prompt (the store's in-app review is outside this program): the
// prompt is offered once; showing it only records that it was shown and where from.
package com.altezo.official.module.review_interface

import android.app.Activity
import aur.AppHolder
import com.altezo.official.util.SpUtils
import logging.AppLogger

object ReviewManager {

    private const val KEY_SHOWN = "review_prompt_shown"

    @JvmStatic
    fun canShow(): Boolean = !SpUtils.getDefault(AppHolder.getContext()).getBoolean(KEY_SHOWN, false)

    @JvmStatic
    fun show(activity: Activity, from: String) {
        SpUtils.getDefault(activity).edit().putBoolean(KEY_SHOWN, true).apply()
        AppLogger.tag("Review").log("review prompt from $from")
    }
}

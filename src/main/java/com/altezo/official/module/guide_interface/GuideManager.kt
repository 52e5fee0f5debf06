package com.altezo.official.module.guide_interface

import android.app.Activity

/** Shows, on the main page, the guide that the guide module offers. */
object GuideManager {

    /** The guide; it shows itself on the activity when it is due. */
    fun interface Guide {
        fun showIfDue(activity: Activity)
    }

    /** Set by the guide module as it starts; null while no guide module runs. */
    @JvmStatic
    @Volatile
    var guide: Guide? = null

    @JvmStatic
    fun check(activity: Activity) {
        guide?.showIfDue(activity)
    }
}

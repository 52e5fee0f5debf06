package admodel

import android.app.Activity

/** A loaded app-open ad. */
interface OpenAd {
    fun show(activity: Activity)
}

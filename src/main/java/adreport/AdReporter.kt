package adreport

import com.torrono.sdk.util.AdEventTracker

/** Counts the ad slots the user reached, whether or not their ad then shows. */
object AdReporter {
    @JvmStatic
    fun report(originId: String) {
        AdEventTracker.trackPlacement("ad_slot", originId)
    }
}

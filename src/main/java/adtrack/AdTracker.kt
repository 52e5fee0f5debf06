package adtrack

import admodel.AdModel
import android.view.View
import com.torrono.sdk.util.AdEventTracker

/** Counts the ad cards the app shows: a card of a placement was shown with its ad. */
object AdTracker {
    @JvmStatic
    fun trackAdView(originId: String, ad: AdModel, view: View) {
        AdEventTracker.trackPlacement("ad_view", originId)
    }
}

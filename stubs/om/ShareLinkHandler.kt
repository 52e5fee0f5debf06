// Stand-in for the ad SDK's Open Measurement session of a native ad (the IAB Open Measurement SDK
// is not in this program): it keeps the session's state; nothing is measured or sent.
package om

import android.view.View
import com.torrono.sdk.response.OmSDKInfo
import com.torrono.sdk.ui.view.MediaView

class ShareLinkHandler(private val adView: View) {
    var active = false
        private set

    fun initVideoSession(info: OmSDKInfo?, mediaView: MediaView) = Unit
    fun initDisplaySession(info: OmSDKInfo?) = Unit
    fun setActive(active: Boolean) {
        this.active = active
    }
    fun recordImpression(video: Boolean, static: Boolean) = Unit
    fun onClick() = Unit
    fun release() {
        active = false
    }
}

// Stand-in for the ad SDK's Open Measurement sessions of full-screen ads (the IAB Open Measurement
// SDK is not in this program): HTML goes out as given; nothing is measured or sent.
package omsdk

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.torrono.sdk.response.OmSDKInfo
import com.torrono.sdk.ui.view.MediaView

class OmSdkManager(private val adView: View) {
    fun startStaticSession(info: OmSDKInfo?) = Unit
    fun startVideoSession(info: OmSDKInfo?, mediaView: MediaView) = Unit
    fun startHtmlSession(webView: WebView?, withMedia: Boolean) = Unit
    fun injectScript(context: Context, html: String?): String? = html
    fun reportImageLoaded(autoPlay: Boolean) = Unit
    fun reportVideoLoaded(autoPlay: Boolean) = Unit
    fun reportVideoStart() = Unit
    fun reportImpression() = Unit
    fun reportClick() = Unit
    fun release() = Unit
}

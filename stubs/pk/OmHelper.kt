// Stand-in for the ad SDK's Open Measurement helper of banners (the IAB Open Measurement SDK is
// not in this program): HTML goes out as given; nothing is measured or sent.
package pk

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.torrono.sdk.response.OmSDKInfo

class OmHelper(private val adView: View) {
    fun setup(info: OmSDKInfo?, html: Boolean) = Unit
    fun wrapHtml(context: Context, html: String?): String? = html
    fun attach(webView: WebView?) = Unit
    fun start(visible: Boolean) = Unit
    fun setHtmlMode(html: Boolean) = Unit
    fun reset() = Unit
    fun finish() = Unit
}

package apv

import android.graphics.Bitmap
import android.webkit.WebView

/** A web page's model: what its WebView client hands on, and the page's state. */
interface WebViewListener {
    var pendingResult: Pair<Any, String>?
    var isLoading: Boolean

    fun getCurrentUrl(): String

    fun setCallback(callback: (result: String) -> Unit)

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    fun onPageFinished(view: WebView?, url: String?) {}

    /** True when the link was handled and the WebView should not load it. */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false
}

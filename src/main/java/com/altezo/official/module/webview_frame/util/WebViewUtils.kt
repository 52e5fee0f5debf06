package com.altezo.official.module.webview_frame.util

import android.view.ViewGroup
import android.webkit.WebView

/** Helpers for the app's WebViews. */
object WebViewUtils {

    /** Takes [webView] out of its parent and frees it; it is not used again. */
    @JvmStatic
    fun destroy(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }
}

/*
 * Builds a WebView inside a caller's container and forwards its events to a WebViewCallback. The
 * Builder collects the container, the progress-line style and the callback. build then adds the
 * views, enables JavaScript and DOM storage, installs the two inner clients and wires downloads
 * and URL requests in both directions. The inner clients drive the shared progress line through
 * showProgress, and the lifecycle methods pass through to the WebView, with onDestroy detaching it
 * first.
 */
package com.altezo.official.game.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.net.http.SslError
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A WebView put into a container, with an optional progress line, that reports to a
 * [WebViewCallback]. Made with [builder].
 */
class WebBrowser private constructor(val webView: WebView, private val progressBar: ProgressBar?) {

    class Builder internal constructor(private val context: Context) {
        private var container: ViewGroup? = null
        private var showProgress = false
        private var startColor = 0
        private var endColor = 0
        private var heightDp = 2
        /**
         * By default there is no progress line, the line is 2 dp high, and the callback is an
         * object that overrides nothing.
         */
        private var callback: WebViewCallback = object : WebViewCallback {}

        fun attachTo(container: ViewGroup) = apply { this.container = container }

        fun showProgress(show: Boolean) = apply { showProgress = show }

        /** The progress line's gradient and its height in dp. */
        fun progressColors(startColor: Int, endColor: Int, heightDp: Int) = apply {
            this.startColor = startColor
            this.endColor = endColor
            this.heightDp = heightDp
        }

        fun callback(callback: WebViewCallback) = apply { this.callback = callback }

        fun loadUrl(url: String): WebBrowser = build().also { it.loadUrl(url) }

        @SuppressLint("SetJavaScriptEnabled")
        fun build(): WebBrowser {
            // attachTo must be called first, because without a container build throws before it
            // makes any view.
            val parent = container ?: throw IllegalStateException("WebBrowser needs a container")
            val webView = WebView(context)
            // The WebView is added first, so the progress line added after it is drawn on top,
            // along the top edge.
            parent.addView(webView, FrameLayout.LayoutParams(MATCH, MATCH))
            val bar = if (showProgress) {
                ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                    max = 100
                    val line = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
                    // ClipDrawable shows a share of the gradient that grows with the bar's
                    // progress, so a progress of 50 out of the maximum of 100 reveals the left
                    // half.
                    progressDrawable = ClipDrawable(line, Gravity.START, ClipDrawable.HORIZONTAL)
                    // Converts dp to pixels, so the default 2 dp at a density of 3.0 gives 6 px.
                    val height = (heightDp * context.resources.displayMetrics.density).toInt()
                    parent.addView(this, FrameLayout.LayoutParams(MATCH, height, Gravity.TOP))
                }
            } else null
            val browser = WebBrowser(webView, bar)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // A bridge, when the callback supplies one, is added before any page loads, under the
            // name the callback gives.
            callback.pageInfo?.let { (bridge, name) -> webView.addJavascriptInterface(bridge, name) }
            webView.webViewClient = browser.Client(callback)
            webView.webChromeClient = browser.ChromeClient(callback)
            webView.setDownloadListener { url, userAgent, disposition, mimetype, length ->
                callback.onDownloadStart(url, userAgent, disposition, mimetype, length)
            }
            // Lets the callback ask this browser to load a URL.
            callback.setUrlListener { browser.loadUrl(it) }
            return browser
        }
    }

    private inner class Client(private val callback: WebViewCallback) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            callback.shouldOverrideUrl(request.url.toString())

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            callback.shouldOverrideUrl(url)

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each new page resets the line to 0, which makes it visible again.
            callback.currentUrl = url
            showProgress(0)
            callback.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            showProgress(100)
            callback.onPageFinished(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The page load is cancelled unless the callback returns true to say it handled the
            // error.
            if (!callback.onReceivedSslError(view, handler, error)) handler?.cancel()
        }
    }

    private inner class ChromeClient(private val callback: WebViewCallback) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            showProgress(newProgress)
            // The callback's progress holder is optional, and when it is present it gets the same
            // 0 to 100 value as a float.
            callback.progress?.value = newProgress.toFloat()
        }

        override fun onCloseWindow(window: WebView?) {
            callback.onClose()
        }
    }

    private fun showProgress(progress: Int) {
        progressBar?.progress = progress
        // The line shows only while progress is between 0 and 99, so the 100 that onPageFinished
        // sends hides it.
        progressBar?.visibility = if (progress in 0..99) View.VISIBLE else View.GONE
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    fun reload() = webView.reload()

    /** Goes back in the page's history; false when there is none. */
    fun goBack(): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    /** Back goes back in the page's history; other keys are not handled. */
    fun onKeyDown(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BACK && goBack()

    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    /**
     * The WebView is removed from its parent before destroy, so the container no longer holds a
     * destroyed view.
     */
    fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}

/*
 * Activity that shows a single URL, passed as the "url" extra, in a WebBrowser attached to a
 * container below a back button. The companion's start method builds the intent. onCreate wires
 * the back button and loads the page, finishing at once when the URL is missing or empty. Pause,
 * resume, destroy and key presses are forwarded to the browser so that it follows the activity's
 * lifecycle and gets first claim on keys.
 */
package com.altezo.official.game.web.browser

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.game.web.WebViewCallback
import com.altezo.official.game.web.WebBrowser
import com.tornero.altezo.official.R

/**
 * Web activity for loading ads, with a back button on top
 * and the page in the body.
 */
class AdBrowserActivity: AppCompatActivity(), ActivityContract {

    /**
     * Stays null until loadUrl builds it, and stays null if the URL was missing. That is why every
     * forward uses a safe call.
     */
    private var browser: WebBrowser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ap)

        setupBackButton()
        loadUrl()
    }

    private fun setupBackButton() {
        val backButton: ImageButton = findViewById(R.id.btnBack)
        backButton.setOnClickListener {
            finish()
        }
    }

    private fun loadUrl() {
        val url = intent.getStringExtra("url")
        // A null or empty extra closes the activity. The return keeps the browser from being built
        // after finish.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        // Both progress-colour arguments get the same orange, and AdBrowserWebClient receives the
        // page callbacks.
        browser = WebBrowser.builder(this)
            .attachTo(findViewById(R.id.fr_container))
            .showProgress(true)
            .progressColors(
                Color.parseColor("#FFFF9B00"),
                Color.parseColor("#FFFF9B00"),
                2
            )
            .callback(AdBrowserWebClient())
            .loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        browser?.onPause()
    }

    override fun onResume() {
        super.onResume()
        browser?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        browser?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The event is consumed only when the browser reports it handled. A false result or a null
        // browser falls back to the default activity handling.
        if (browser?.onKeyDown(keyCode) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * shouldOverrideUrl returns false for every URL and a download start is ignored. The SSL
     * error, page start, page finish and close events go to the interface's default
     * implementations.
     */
    internal class AdBrowserWebClient: WebViewCallback {
        override fun shouldOverrideUrl(url: String): Boolean {
            return false
        }

        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // Ad Browser no download allow
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ): Boolean {
            return super.onReceivedSslError(view, handler, error)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onClose() {
            super.onClose()
        }
    }

    companion object {
        /**
         * Starts the ad browser.
         * @param context used to start the activity
         * @param url page to load
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, AdBrowserActivity::class.java)
            intent.putExtra("url", url)
            // An Application context has no task of its own, so startActivity needs the new-task
            // flag. An Activity context starts the browser in its current task.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Backs the web-view help page by holding the state that WebViewContract asks for: URL, load
 * progress, load status and error callback. It also intercepts link loads. A link whose path
 * contains "my/feedback" becomes an OpenMyFeedback event on the shared FeedbackHelpViewModel
 * instead of loading in the page. Every other link goes to the contract's default handling.
 */
package com.altezo.official.module.feedback_impl.page.help

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import webview.WebViewContract
import contextutil.findActivity
import logging.AppLogger
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.feedback_impl.page.FeedbackHelpViewModel
import com.altezo.official.module.feedback_impl.page.FeedbackNavigation
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import kotlin.Pair

class HelpViewModel : PageViewModel(), WebViewContract {

    private val helpViewModel by lazy {
        locateViewModel(FeedbackHelpViewModel::class.java)
    }

    fun onBackClick(view: View) {
        // If the view's context leads to no activity, the tap does nothing.
        view.context.findActivity()?.onBackPressed()
    }

    /** 加载进度 **/
    private val progressLiveData = MutableLiveData(0f)
    /**
     * Progress starts at 0f and is exposed as the same mutable holder, so the web view side can
     * write updates into it.
     */
    override fun getProgress(): MutableLiveData<Float> {
        return progressLiveData
    }

    val toolbarBackgroundAttr: Int = R.attr.ui

    /** 地址 */
    override var url: String? = null

    override var errorCallback: ((String) -> Unit)? = null

    /** 加载状态 **/
    override var isLoadSuccess: Boolean = false

    override var dataPair: Pair<Any, String>? = null

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            // A URL that has no path skips the check. A URL that throws while parsing is logged,
            // and both cases fall through to the default handling.
            Uri.parse(url).path?.let {
                if (it.contains("my/feedback")) {
                    helpViewModel.events.setValue(Event(FeedbackNavigation.OpenMyFeedback))
                    // Returning true tells the WebView the link was handled, so the page does not
                    // navigate to it.
                    return true
                }
            }
        } catch (e: Exception) {
            AppLogger.warn("unknown feedback url")
        }
        // The explicit super<WebViewContract> selects the interface's default implementation for
        // every link not intercepted above.
        return super<WebViewContract>.shouldOverrideUrlLoading(view, url)
    }
}

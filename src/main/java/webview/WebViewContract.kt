package webview

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.altezo.official.game.web.WebViewCallback

/**
 * A page shown in the app's browser, as the feedback pages name its parts: the url it loads, its
 * loading progress, whether it loaded, its script bridge and the links it handles itself.
 */
interface WebViewContract {

    var url: String?

    var errorCallback: ((String) -> Unit)?

    var isLoadSuccess: Boolean

    var dataPair: Pair<Any, String>?

    fun getProgress(): MutableLiveData<Float>? = null

    /** True when the page handles [url] itself instead of the WebView loading it. */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false
}

/** The page as the app's browser hears it. */
fun WebViewContract.asCallback(): WebViewCallback = object : WebViewCallback {
    override fun shouldOverrideUrl(url: String) = shouldOverrideUrlLoading(null, url)
    override fun progressLiveData() = getProgress()
    override fun pageUrl() = url
    override fun pageResult() = dataPair
    override fun onPageFinished(view: WebView?, url: String?) {
        isLoadSuccess = true
    }
}

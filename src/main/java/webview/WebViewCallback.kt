package webview

import androidx.lifecycle.MutableLiveData

/** What a web page's view model offers its page: progress, title text, a JS bridge (object, name) and a callback. */
interface WebViewCallback {
    val progress: MutableLiveData<Float>
    var text: String?
    val enabled: Boolean
    var pair: Pair<Any, String>?

    fun setCallback(callback: (String) -> Unit)
}

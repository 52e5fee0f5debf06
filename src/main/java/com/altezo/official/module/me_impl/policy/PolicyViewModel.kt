/*
 * Keeps the state for a web page behind the WebViewCallback interface: the URL set by the
 * activity, a progress LiveData, a loading flag, a stored result and a string callback. Each of
 * these is returned through the matching interface method. The page title is published through
 * titleState once the page finishes loading, and onBackClick sends a back press to the activity
 * that owns the clicked view.
 */
package com.altezo.official.module.me_impl.policy

import android.view.View
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.tornero.altezo.official.R
import util.ActivityUtils
import com.altezo.official.game.web.WebViewCallback

class PolicyViewModel : PageViewModel(), WebViewCallback {

    private var url: String? = null


    val titleState = MutableLiveData<String>("")
    fun setUrl(url: String?) {
        this.url = url
    }

    val uiAttr: Int = R.attr.ui

    override val progress = MutableLiveData<Float>(0f)
    override fun progressLiveData(): MutableLiveData<Float> {
        return progress
    }

    override fun pageUrl(): String? {
        return url
    }

    override var isLoading: Boolean = false
    override fun loading(): Boolean {
        return isLoading
    }

    private var result: Pair<Any, String>? = null
    override fun pageResult(): Pair<Any, String>? {
        return result
    }

    override fun onPageFinished(view: WebView?, title: String?) {
        super.onPageFinished(view, title)
        // Uses the WebView's own title rather than the title argument; a null view publishes null.
        // setValue must be called on the main thread.
        titleState.setValue(view?.title)
    }

    private var callback: ((String) -> Unit)? = null
    override fun setCallback(callback: ((String) -> Unit)?) {
        this.callback = callback
    }


    fun onBackClick(view: View){
        // Does nothing when no activity can be found from the view's context.
        ActivityUtils.findActivity(view.context)?.onBackPressed()
    }
}

/*
 * Holds the WebView state exposed through WebViewCallback and turns back and refresh button clicks
 * into one-shot events. The clicks are sent with tryEmit on shared flows that keep no replay, so
 * only collectors active at the time of the click receive them.
 */
package com.altezo.official.module.deeplink_impl.browser.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.game.web.WebViewCallback
import com.altezo.official.base_impl.mvvm.PageViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class InternalBrowserFragmentVM : PageViewModel(), WebViewCallback {
    override var isLoading: Boolean = false
        private set

    private var urlListener: ((String) -> Unit)? = null

    override var pageInfo: Pair<Any, String>? = null
        private set

    override var currentUrl: String? = null

    override val progress: MutableLiveData<Float> = MutableLiveData(0f)
    
    // 返回按钮点击事件
    val backEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    
    // 刷新按钮点击事件
    val refreshEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun setUrlListener(listener: ((String) -> Unit)?) {
        urlListener = listener
    }

    /**
     * With a one-slot buffer that drops the oldest value, tryEmit never has to wait. Rapid clicks
     * made before a collector catches up collapse into the latest one.
     */
    fun onBackClick(view: View) {
        // 触发返回事件
        backEvents.tryEmit(true)
    }
    
    fun onRefreshClick(view: View) {
        // 触发刷新事件
        refreshEvents.tryEmit(true)
    }
}

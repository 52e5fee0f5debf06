/*
 * Backs a web page view by supplying the WebViewCallback values, which start with zero progress,
 * no text and enabled set to false. It also registers a native bridge handler named "nativeCoins"
 * whose calls emit true on tapEvents.
 */
package com.altezo.official.module.fission_impl.coins.viewmodel

import androidx.lifecycle.MutableLiveData
import bridge.NativeBridgeHandler
import com.altezo.official.base_impl.mvvm.PageViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import webview.WebViewCallback

internal class TaskRuleViewModel : PageViewModel(), WebViewCallback {

    override val progress: MutableLiveData<Float> = MutableLiveData(0f)
    override var text: String? = null
    override val enabled: Boolean = false
    private var callback: ((String) -> Unit)? = null
    override var pair: Pair<Any, String>? = null

    // Tap events from the native bridge; only the latest one is kept while nobody collects
    val tapEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        pair = Pair(NativeBridgeHandler {
            // tryEmit cannot fail here because DROP_OLDEST replaces a waiting tap. With replay 0,
            // a tap sent while nothing collects is lost.
            tapEvents.tryEmit(true)
        }, "nativeCoins")
    }

    override fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }
}

package com.altezo.official.base_impl.base.dialogPage

import androidx.lifecycle.MutableLiveData

/**
 * The view model of a page shown as a dialog. Each such page signals two states (mostly "close
 * now" and a loading or secondary state) as Boolean LiveData, and each names them its own way; every
 * name has a default of null, meaning that page has no such signal.
 */
interface DialogPage {
    val closeSignal: MutableLiveData<Boolean>? get() = null
    val exitSignal: MutableLiveData<Boolean>? get() = null
    val visibleState: MutableLiveData<Boolean>? get() = null
    val loadingState: MutableLiveData<Boolean>? get() = null
    val cancelable: MutableLiveData<Boolean>? get() = null
    val autoDismiss: MutableLiveData<Boolean>? get() = null
    val confirmEnabled: MutableLiveData<Boolean>? get() = null
    val dismissEnabled: MutableLiveData<Boolean>? get() = null
    val dismissRequested: MutableLiveData<Boolean>? get() = null
    val visibleLiveData: MutableLiveData<Boolean>? get() = null
    val enabledLiveData: MutableLiveData<Boolean>? get() = null
    val submitted: MutableLiveData<Boolean>? get() = null
    val loading: MutableLiveData<Boolean>? get() = null
    val cancel: MutableLiveData<Boolean>? get() = null
    val finishState: MutableLiveData<Boolean>? get() = null
    val skipState: MutableLiveData<Boolean>? get() = null
    val dialogVisible: MutableLiveData<Boolean>? get() = null
    val overlayVisible: MutableLiveData<Boolean>? get() = null
    val visible: MutableLiveData<Boolean>? get() = null
    val dismissed: MutableLiveData<Boolean>? get() = null
    val refreshing: MutableLiveData<Boolean>? get() = null
    fun getUiVisible(): MutableLiveData<Boolean>? = null
    fun getUiDispatchHide(): MutableLiveData<Boolean>? = null
    fun getAgreeState(): MutableLiveData<Boolean>? = null
    fun getExitState(): MutableLiveData<Boolean>? = null
    fun loadingLiveData(): MutableLiveData<Boolean>? = null
    fun errorLiveData(): MutableLiveData<Boolean>? = null
    fun getDismissEvent(): MutableLiveData<Boolean>? = null
    fun getDialogVisibleLiveData(): MutableLiveData<Boolean>? = null
    fun getCloseState(): MutableLiveData<Boolean>? = null
    fun getVisibleLive(): MutableLiveData<Boolean>? = null
    fun getDismissLive(): MutableLiveData<Boolean>? = null
    fun observeShowing(): MutableLiveData<Boolean>? = null
    fun observeDismissible(): MutableLiveData<Boolean>? = null
    fun getCountdownRunning(): MutableLiveData<Boolean>? = null
    fun getFinishing(): MutableLiveData<Boolean>? = null
}

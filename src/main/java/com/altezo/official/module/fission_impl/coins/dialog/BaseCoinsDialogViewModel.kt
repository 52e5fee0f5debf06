package com.altezo.official.module.fission_impl.coins.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A coins dialog's state: [onCancel] is its confirm action; [loadingShown] asks the dialog to show the server's answer. */
open class BaseCoinsDialogViewModel : ViewModel() {

    val cancelled = MutableLiveData(false)

    val loadingShown = MutableLiveData(false)

    open fun onCancel() {}

    open fun onDestroy() {}

    override fun onCleared() = onDestroy()
}

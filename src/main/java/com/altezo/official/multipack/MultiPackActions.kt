package com.altezo.official.multipack

import androidx.lifecycle.LiveData

/** What a web portal page offers: whether it is loading, its default site, and closing it. */
interface MultiPackActions {
    val loadingState: LiveData<Boolean>
    fun openDefaultSite()
    fun onClose()
}

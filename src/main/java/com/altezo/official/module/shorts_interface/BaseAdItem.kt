package com.altezo.official.module.shorts_interface

import androidx.lifecycle.MutableLiveData

/**
 * A card of the Shorts feed as its layout shows it: whether it loads, asks, refreshes or is ready,
 * and the texts of its title, error and empty states.
 */
interface BaseAdItem {
    fun getLoading(): MutableLiveData<Boolean>
    fun getRequesting(): MutableLiveData<Boolean>
    fun getRefreshing(): MutableLiveData<Boolean>
    fun getBusy(): MutableLiveData<Boolean>
    fun getTitleRes(): MutableLiveData<Int>
    fun getErrorRes(): MutableLiveData<Int>
    fun getEmptyRes(): MutableLiveData<Int>
}

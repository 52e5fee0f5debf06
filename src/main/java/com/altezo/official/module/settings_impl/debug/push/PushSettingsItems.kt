package com.altezo.official.module.settings_impl.debug.push

import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.tornero.altezo.official.R

/** The push debug rows: one per kind of push to send. */
class PushSettingsItems {
    fun createItems(): MutableLiveData<List<IItemBean>> =
        MutableLiveData(listOf(R.string.aev, R.string.ak6, R.string.aey, R.string.ak7).map { ActionBean(it) })
}

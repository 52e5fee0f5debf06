package com.altezo.official.module.settings_impl.debug.network

import androidx.lifecycle.MutableLiveData
import appconfig.ConfigProvider
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.SwitchBean
import com.tornero.altezo.official.R

/** The network debug rows: the network config switch and the manifest's base URL. */
class NetworkSettingsItems {
    fun createItems(): MutableLiveData<List<IItemBean>> =
        MutableLiveData(listOf(SwitchBean(R.string.e5, ConfigProvider.networkConfig().isEnabled()), ActionBean(R.string.m8)))
}

/*
 * Builds the config debug rows, reading the stored start page when createItems runs into a new
 * LiveData.
 */
package com.altezo.official.module.settings_impl.debug.config

import androidx.lifecycle.MutableLiveData
import appconfig.GeneralSettings
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.OptionBean
import com.tornero.altezo.official.R

/** The config debug rows: the config info page and the start page. */
class ConfigSettingsItemProvider {
    /**
     * The action row has no value. The option row's value is the stored start page, which is
     * looked up in start_page_values and shown from start_page_descs.
     */
    fun createItems(): MutableLiveData<List<IItemBean>> = MutableLiveData(
        listOf(
            ActionBean(R.string.ez),
            OptionBean(R.string.er, GeneralSettings.startPage().get(), R.array.start_page_descs, R.array.start_page_values),
        )
    )
}

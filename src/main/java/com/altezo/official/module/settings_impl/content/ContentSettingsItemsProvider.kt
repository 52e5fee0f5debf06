/*
 * Builds the content settings rows once, reading each current setting when build runs. The
 * returned LiveData is new on each call and does not follow later changes to those settings, so
 * the page must call build again to show fresh values.
 */
package com.altezo.official.module.settings_impl.content

import alq.TextSettings
import androidx.lifecycle.MutableLiveData
import appsettings.AppSettings
import com.altezo.official.module.settings_impl.bean.EditTypeBean
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.OptionBean
import com.altezo.official.module.settings_impl.bean.SwitchBean
import com.tornero.altezo.official.R

/** The content settings' rows: language, region, the two switches and the user's name. */
class ContentSettingsItemsProvider {
    /**
     * The edit row uses R.string.wr as both title and hint and caps input at 30; a null stored
     * text shows as empty.
     */
    fun build(): MutableLiveData<List<IItemBean>> = MutableLiveData(
        listOf(
            OptionBean(R.string.ix, AppSettings.language().code(), R.array.language_descs, R.array.language_values),
            OptionBean(R.string.awz, AppSettings.region().code(), R.array.region_descs, R.array.region_values),
            SwitchBean(R.string.aez, AppSettings.primarySwitch().isEnabled()),
            SwitchBean(R.string.ag3, AppSettings.secondarySwitch().isEnabled()),
            EditTypeBean(R.string.wr, TextSettings.Store.get()?.get().orEmpty(), R.string.wr, 30),
        )
    )
}

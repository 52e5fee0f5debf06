/*
 * Builds the debug page's other section as a one-time snapshot: both switches read their current
 * state from DebugSettings only when the list is made.
 */
package com.altezo.official.module.settings_impl.debug.other

import alr.DebugSettings
import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.SwitchBean
import com.tornero.altezo.official.R

/** The other debug rows: debug mode, debug log and the size floor. */
class OtherSettingsItems {
    /**
     * A fresh LiveData comes with each call, and its value does not follow later changes to the
     * switches.
     */
    fun createItems(): MutableLiveData<List<IItemBean>> = MutableLiveData(
        listOf(
            SwitchBean(R.string.jc, DebugSettings.debugModeSwitch.enabled),
            SwitchBean(R.string.aef, DebugSettings.debugLogSwitch.enabled),
            ActionBean(R.string.rr),
        )
    )
}

package com.altezo.official.module.settings_impl.debug.entrance

import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.tornero.altezo.official.R

/** Asks for the debug password; only the right one unlocks the debug pages. */
class DebugEntranceDialog : DialogPageHelper<DebugEntranceViewModel>() {

    override fun createMainViewModel() = getViewModel(DebugEntranceViewModel::class.java).apply { queryInput() }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_debug_entrance, 145)
}

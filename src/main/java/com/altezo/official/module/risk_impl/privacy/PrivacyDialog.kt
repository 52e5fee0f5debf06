package com.altezo.official.module.risk_impl.privacy

import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.tornero.altezo.official.R

/** The privacy consent the risk mode asks for: agree (kept) or leave the app. */
class PrivacyDialog : DialogPageHelper<PrivacyDialogViewModel>() {

    init {
        isCancelable = false
    }

    override fun createMainViewModel() = getViewModel(PrivacyDialogViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.cm, 145)
}

package com.altezo.official.module.account_impl.page.ask

import androidx.lifecycle.LiveData
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.tornero.altezo.official.R

/**
 * "Log in to continue": sign in opens the sign-in page, cancel closes; either way the dialog
 * goes. Its arguments are the analytics parameters of the page that asked.
 */
class LogInToAskDialog : DialogPageHelper<LogInToAskDialogViewModel>() {

    override fun createMainViewModel() = getViewModel(LogInToAskDialogViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.px, 145)

    /** Signing in goes on in the sign-in page, so the dialog closes as it opens. */
    override fun closeSignals(): List<LiveData<Boolean>?> = super.closeSignals() + page.loading
}

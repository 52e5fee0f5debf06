package com.altezo.official.module.account_impl

import app.startup.ModuleInitializer
import com.altezo.official.module.account_impl.init.AccountApp

/** Starts the account module with its start class, AccountApp. */
class AccountInitializer : ModuleInitializer() {
    override fun startClass() = AccountApp()
}

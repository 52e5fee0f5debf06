/*
 * Page view model whose getAccountManager fetches the shared AppViewModel on its first call and
 * returns that same instance on later calls.
 */
package com.altezo.official.module.account_impl.page.account

import appmodel.AppViewModel

import com.altezo.official.base_impl.mvvm.PageViewModel

class AccountViewModel : PageViewModel() {
    private val accountManagerLazy: Lazy<AppViewModel> = lazy {
        getSharedViewModel(
            AppViewModel::class.java
        )
    }

    fun getAccountManager(): AppViewModel = accountManagerLazy.value

}

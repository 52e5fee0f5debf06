package com.altezo.official.module.account_interface

import auth.SiteAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The account as pages that follow its changes see it. */
object AccountComponent {

    /** Who is signed in: now, then after each change. */
    fun accountChangedFlow(): Flow<SiteAccount?> =
        AccountHolder.userFlow().distinctUntilChanged { a, b -> a?.id == b?.id }

    fun accountChangeFlow() = accountChangedFlow()
}

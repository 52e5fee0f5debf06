package com.altezo.official.module.account_interface

import account.UserAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The signed-in account for the pages that follow it: who it is, its login token, and its changes. */
object AccountManager {

    fun currentAccountId(): String = AccountHolder.current()?.id().orEmpty()

    fun currentAccountName(): String = AccountHolder.current()?.getName().orEmpty()

    /** The login cookie (null while signed out), the current one first. */
    fun loginTokenFlow(): Flow<String?> = AccountHolder.userFlow().map { it?.cookie }.distinctUntilChanged()

    /** The account (null while signed out), the current one first. */
    fun accountFlow(): Flow<UserAccount?> =
        AccountHolder.userFlow().map { it?.let { account -> UserAccount(account.id(), account.getName()) } }
}

/** The account's store, under the name some pages give it. */
typealias AccountStore = AccountManager

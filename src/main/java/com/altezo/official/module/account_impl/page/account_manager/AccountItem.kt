package com.altezo.official.module.account_impl.page.account_manager

import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.account_interface.AccountState
import com.altezo.official.module.account_interface.JsonLogger
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.Flow
import useraccount.UserComponent

/** What a row of the account manager does. */
enum class AccountAction {
    SwitchAccount, Logout
}

/** A row of the account manager: its title and its action. */
class AccountItem(val titleRes: Int, private val action: AccountAction) {
    fun getAction() = action
}

/** The account manager's rows. */
class ShareMyselfDataSource {

    fun loadAccounts() = listOf(
        AccountItem(R.string.amm, AccountAction.SwitchAccount),
        AccountItem(R.string.account_sign_out, AccountAction.Logout),
    )
}

/** The account module's user: signing out, and the sign-in flow's events. */
private object AccountUser : UserComponent {

    override fun logout() = AccountHolder.logout()

    override fun getLoginFlow(): Flow<Any?> = AccountState.eventFlow
}

/** The account module's components, by their type. */
@Suppress("UNCHECKED_CAST")
fun <T> getComponent(clazz: Class<T>): T = when (clazz) {
    UserComponent::class.java -> AccountUser as T
    else -> throw IllegalArgumentException("No component $clazz")
}

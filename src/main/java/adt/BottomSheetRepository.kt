package adt

import auth.SiteAccount
import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The account sheet's state: who is signed in. */
class BottomSheetState(private val account: SiteAccount?) {
    fun isLoggedIn() = account != null
    fun account() = account
}

/** The states of the account sheet, the current one first. */
object BottomSheetRepository {
    fun observeState(): Flow<BottomSheetState> = AccountHolder.userFlow().map { BottomSheetState(it) }
}

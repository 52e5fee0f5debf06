package com.altezo.official.module.account_impl.page.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.account_interface.AccountState
import com.altezo.official.module.account_interface.AccountSuccessEvent
import com.altezo.official.module.account_interface.LoginAction
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tracker.LoginEventTracker

/**
 * The sign-in page: it waits for the video site to sign an account in (to switch accounts, one
 * other than the account signed in when it opened), then tells the sign-in flow and closes.
 */
class LoginViewModel : PageViewModel() {

    val accountState = AccountState

    val title = MutableLiveData(0)

    lateinit var tracker: LoginEventTracker
        private set

    /** The site's code for a failed sign-in; null while none failed. */
    var errorCode: Int? = null
        private set

    private var switchAccount = false

    private var done = false

    fun setLoginName(name: String) {
        accountState.loginName = name
    }

    fun setTitle(resId: Int) {
        title.value = resId
    }

    fun setSwitchAccount(switch: Boolean) {
        switchAccount = switch
    }

    fun setTracker(tracker: LoginEventTracker) {
        this.tracker = tracker
    }

    fun isLoginFlowDone() = done

    fun close() {
        closeEvent.value = Unit
    }

    override fun dispose() {
        accountState.sourcePage = bundleLiveData.value?.let { LoginArgs.fromBundle(it).transmit?.getFrom() }.orEmpty()
        val before = if (switchAccount) AccountHolder.current()?.id() else null
        viewModelScope.launch {
            val account = AccountHolder.userFlow().filter { it != null && it.id() != before }.first()!!
            accountState.post(LoginAction)
            done = true
            accountState.post(AccountSuccessEvent(account.getName(), accountState.sourcePage))
            close()
        }
    }
}

/*
 * Holds the account manager page's list data and loading state and reacts to per-item actions.
 * onAccountAction either logs out through UserComponent or posts the login destination id into
 * navigationTarget, which the fragment consumes and resets to 0. At construction the list is
 * filled once from ShareMyselfDataSource. The login flow is collected in viewModelScope, keeping
 * loadingState true while the latest emission is a LoginAction.
 */
package com.altezo.official.module.account_impl.page.account_manager

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.LoginAction
import com.altezo.official.page.for_add_frame.AddFrameBinder
import com.tornero.altezo.official.R
import itemaction.AccountItemDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import tracking.Tracker
import useraccount.UserComponent

class AccountManagerViewModel : PageViewModel(), AddFrameBinder<AccountItem>, AccountItemDelegate {

    /**
     * Set by the fragment right after creation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buriedPointTransmit: IBuriedPointTransmit

    private val actionDispatcher = ShareMyselfDataSource()

    val userComponent: UserComponent by lazy {
        getComponent(UserComponent::class.java)
    }
    /**
     * 0 means no pending navigation; any other value is a navigation action id for the fragment to
     * follow.
     */
    val navigationTarget = MutableLiveData(0)
    override val accountList: MutableLiveData<List<AccountItem>> = MutableLiveData()
    override val selectedAccounts: MutableLiveData<Set<AccountItem>> = MutableLiveData()

    override fun getTitleRes(): Int = R.string.ar

    override fun getThemeAttrId(): Int = R.attr.ui

    override fun onAccountAction(
        view: View,
        item: AccountItem?,
    ) {
        // A null item, or any action other than these two, falls to else and does nothing.
        when (item?.getAction()) {
            AccountAction.Logout -> {
                AppLogger.tag("LG").info("logout")
                userComponent.logout()

                showToast(R.string.adi)

                toggleLiveData.setValue(true)

                Tracker.instance.track("sign out")
            }

            AccountAction.SwitchAccount -> {
                AppLogger.tag("LG").info("Switch Account")
                navigationTarget.setValue(R.id.action_accountManagerFragment_to_loginFragment)

                Tracker.instance.track("switch")
            }

            else -> {}
        }
    }

    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Property initializers and init run in declaration order, so accountList and loadingState
     * must stay declared above this block; below it they would still be null when used here.
     */
    init {
        accountList.setValue(actionDispatcher.loadAccounts())

        // flowOn(Dispatchers.Main) also covers the onEach before it, so the setValue calls, which
        // LiveData allows only on the main thread, run there.
        userComponent.getLoginFlow().onEach {
            AppLogger.tag("account")
                .debug("loginAction.asLiveData, loading: ${it is LoginAction}")
            // For example, a LoginAction emission sets true and any later non-LoginAction emission
            // sets it back to false.
            loadingState.setValue(it is LoginAction)
        }.flowOn(Dispatchers.Main).launchIn(
            viewModelScope
        )
    }
}

/*
 * Hosts the login page in one of two modes read from the navigation arguments, login or account
 * switching, and builds its LoginViewModel with a name, title, switch flag and tracker chosen by
 * that mode. On creation it posts AccountBeginEvent to the view model's account state. On page
 * creation it observes that state's events and reports begin, succ or fail with the argument
 * transmit. A back-press callback either lets normal back handling run or closes the view model,
 * depending on whether the login flow is done. On destroy, the current event decides whether a
 * cancel or a logout report is sent.
 */
package com.altezo.official.module.account_impl.page.login

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.account_interface.AccountBeginEvent
import com.altezo.official.module.account_interface.AccountFailEvent
import com.altezo.official.module.account_interface.AccountSuccessEvent
import com.altezo.official.module.account_interface.JsonLogger
import com.altezo.official.module.account_interface.ShareLinkHandler
import com.tornero.altezo.official.R
import aqn.DataBindingConfig
import helper.BaseAdItem
import tracker.LoginEventTracker

class LoginFragment : MvvmFragment() {
    private val args by navArgs<LoginArgs>()
    val mode by lazy { args.mode }
    val transmit by lazy { args.transmit }
    val loginHelper by lazy { BaseAdItem() }
    /**
     * The tracker name depends only on mode: Login gives "login" and SwitchAccount gives
     * "switch_account". Because the when is used as a value, it must cover every LoginMode, so a
     * new mode needs a branch here.
     */
    val loginTracker by lazy {
        LoginEventTracker(
            when (mode) {
                LoginMode.Login -> "login"
                LoginMode.SwitchAccount -> "switch_account"
            }
        )
    }

    override fun createMainViewModel() = createLoginViewModel()

    /**
     * Every setter is chosen by mode. SwitchAccount gets the helper's switch-account name, the amm
     * string and a true switch flag. Login gets the login name, the ada string and false.
     */
    fun createLoginViewModel(): LoginViewModel {
        return viewModel(LoginViewModel::class.java).apply {
            setLoginName(
                when (mode) {
                    LoginMode.Login -> loginHelper.getLoginName()
                    LoginMode.SwitchAccount -> loginHelper.getSwitchAccountName()
                }
            )
            setTitle(
                when (mode) {
                    LoginMode.Login -> R.string.ada
                    LoginMode.SwitchAccount -> R.string.amm
                }
            )
            setSwitchAccount(mode == LoginMode.SwitchAccount)
            setTracker(loginTracker)
        }
    }

    // 145 and 101 are data binding variable ids
    override fun createDataBindingConfig() =
        DataBindingConfig(R.layout.pt, 145).apply {
            add(101, this@LoginFragment)
        }

    override fun onPageCreate() {
        super.onPageCreate()
        (mainViewModel as LoginViewModel).accountState.events.observe(this) {
            when (it) {
                is AccountBeginEvent -> {
                    loginTracker.report("begin", transmit)
                }

                is AccountSuccessEvent -> {
                    loginTracker.report("succ", transmit)
                }

                is AccountFailEvent -> {
                    // When transmit is null, the fail report receives null. Otherwise the error
                    // code is added as "msg" to the cloneAll result rather than to transmit.
                    val trans = transmit
                        ?.cloneAll()
                        ?.apply {
                            addParam("msg", (mainViewModel as LoginViewModel).errorCode.toString())
                        }
                    loginTracker.report("fail", trans)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mainViewModel as LoginViewModel).accountState.post(
            AccountBeginEvent(
                loginName = (mainViewModel as LoginViewModel).accountState.loginName,
                sourcePage = (mainViewModel as LoginViewModel).accountState.sourcePage
            )
        )
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isEnabled) return
                if (!(mainViewModel as LoginViewModel).isLoginFlowDone()) {
                    // The callback is disabled before re-dispatching so it cannot catch the same
                    // back press again. The dispatcher then falls through to the next handler or
                    // to the activity's default.
                    isEnabled = false
                    requireActivity().onBackPressed()
                } else {
                    (mainViewModel as LoginViewModel).close()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null current event means nothing is reported. If AccountBeginEvent is still current,
        // login never reached success or fail, so a cancel is reported.
        if ((mainViewModel as LoginViewModel).accountState.currentEvent != null) {
            if ((mainViewModel as LoginViewModel).accountState.currentEvent is AccountBeginEvent) {
                (mainViewModel as LoginViewModel).accountState.post(
                    ShareLinkHandler(
                        loginName = (mainViewModel as LoginViewModel).accountState.loginName,
                        sourcePage = (mainViewModel as LoginViewModel).accountState.sourcePage,
                    )
                )
                (mainViewModel as LoginViewModel).tracker.report("cancel", transmit)
            } else {
                // Only the first replayed event is checked. A logout is reported when it is a
                // JsonLogger; any other event sends nothing.
                val lastEvent =
                    (mainViewModel as LoginViewModel).accountState.eventFlow.replayCache[0] as? JsonLogger
                lastEvent?.also {
                    (mainViewModel as LoginViewModel).tracker.report("logout", transmit)
                }
            }
        }
    }
}

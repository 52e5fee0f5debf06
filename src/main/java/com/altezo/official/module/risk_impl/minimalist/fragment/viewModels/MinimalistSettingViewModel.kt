/*
 * Backs the minimalist settings page with a mutable list of setting items, published through
 * itemsState. Three flows started in init keep the list current: login state rebuilds the sign-in
 * item and shows or hides incognitoItem, user data refreshes the sign-in item's profile, and the
 * incognito flag shows or hides signOutItem. Each update removes an item before adding it back, so
 * no item appears twice, and then posts the list again. Click handlers hand off to the account,
 * feedback, privacy policy and incognito holders, and repeated quick taps on the version entry
 * unlock debug.
 */
package com.altezo.official.module.risk_impl.minimalist.fragment.viewModels

import akw.BaseAdItem
import akw.ClickableSettingItem
import akw.ColorCycleDrawable
import akw.ShareMyselfDataSource
import aku.SettingItemInfo
import aku.UserProfile
import aks.IncognitoHolder
import alr.DebugHolder
import util.ActivityUtils
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.feedback_interface.FeedbackManager
import com.altezo.official.module.me_interface.MeHolder
import com.altezo.official.module.settings_interface.SettingsHolder
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import resource.toResString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MinimalistSettingViewModel : PageViewModel() {

    enum class LoginState {
        LOGIN_IN, LOGIN_OUT,
    }

    // Consecutive quick clicks on the version entry
    private var clickCount: Int = 0
    /**
     * Uptime of the previous version tap. Because it starts at 0, the first tap counts as slow and
     * resets clickCount.
     */
    private var lastClickTime: Long = 0

    private val incognitoItem =
        ColorCycleDrawable(onClick = ::onSignOutClick)
    private val signOutItem: Item = SettingsHolder.signOutItem()
    /**
     * Replaced rather than changed whenever the login state or the profile changes, and always put
     * back at index 0 of items.
     */
    private var signInItem: ShareMyselfDataSource = ShareMyselfDataSource(
        LoginState.LOGIN_OUT, onClick = ::onSignInClick)
    /**
     * Last profile seen from userFlow, reused when the login state changes so the rebuilt sign-in
     * item keeps its name and avatar.
     */
    private var userProfile: UserProfile? = null
    @Volatile
    private var items: MutableList<Item> = mutableListOf(
        signInItem,
        BaseAdItem(onClick = ::onIncognitoClick),
        ClickableSettingItem(
            data = SettingItemInfo(
                R.string.fi.toResString(), R.drawable.vr
            ), onClick = ::onFeedbackClick),
        ClickableSettingItem(
            data = SettingItemInfo(
                R.string.ard.toResString(), R.drawable.adv
            ), onClick = ::onPrivatePolicyClick))
    val itemsState: MutableLiveData<List<Item>> = MutableLiveData(items)
    //<editor-fold desc="init">
    init {

        AccountHolder.loginStateFlow().onEach {
            // Reads the current state from AccountHolder rather than using the value the flow
            // emitted.
            val loginState = if (AccountHolder.isLoggedIn()) {
                LoginState.LOGIN_IN
            } else {
                LoginState.LOGIN_OUT
            }
            showLoginState(loginState)
        }.launchIn(viewModelScope)

        AccountHolder.userFlow().onEach { user ->
            val data = UserProfile(user?.getName(), user?.getAvatar())
            showUserState(data)
        }.launchIn(viewModelScope)


        SettingsHolder.incognitoFlow()
            .onEach { isOn ->
                items.remove(signOutItem)
                // signOutItem is added at the end of the list only while incognito is on.
                if (isOn) {
                    items.add(signOutItem)
                }
                itemsState.postValue(items)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }
    //</editor-fold>


    @Synchronized private fun showUserState(data: UserProfile) {
        userProfile = data
        items.remove(signInItem)
        // Keeps the previous item's login state and puts in the new profile.
        signInItem = ShareMyselfDataSource(
            (signInItem.getLoginState()),
            UserProfile(data.getName(), data.getAvatar()),
            ::onSignInClick
        )
        items.add(0, signInItem)

        itemsState.postValue(items)
    }

    @Synchronized private fun showLoginState(data: LoginState) {

        this.run {

            items.remove(signInItem)
            signInItem = ShareMyselfDataSource(data, userProfile, ::onSignInClick)
            items.add(0, signInItem)

        }

        this.run {

            items.remove(incognitoItem)

            if (data == LoginState.LOGIN_IN) {
                // Added last, so it follows the click items and appears only while logged in.
                items.add(incognitoItem)
            }
        }
        itemsState.postValue(items)
    }


    private fun onFeedbackClick(view: View) {
        val activity = ActivityUtils.findActivity(view.context)
        if (activity != null) {
            FeedbackManager.openFeedback(activity, "MinimalistSetting")
        }
    }


    private fun onPrivatePolicyClick(view: View) {
        MeHolder.openPrivacyPolicy(view.context)
    }

    private fun onSignInClick(view: View) {
        AccountHolder.open(view.context, Bundle().apply {
            putSerializable(
                "data_buried_point_params",
                BuriedPointTransmitFactory.create("minimalist_setting")
            )
        })
    }

    private fun onIncognitoClick(view: View): Boolean {
        // Toggle incognito state
        val current = IncognitoHolder.isIncognito
        val new = !current
        IncognitoHolder.isIncognito = new
        // Returns the new state to the item's click callback.
        return new
    }

    private fun onSignOutClick(view: View) {
        AccountHolder.logout()
    }

    fun onVersionClick(view: View) {
        if (DebugHolder.isDebugDisabled() || clickCount >= 9) return
        val currentTime = SystemClock.uptimeMillis()
        val duration = currentTime - lastClickTime
        lastClickTime = currentTime
        // A gap of 500 ms or more restarts the count, and each faster tap adds one. For example,
        // after a pause the first tap sets clickCount to 0 and nine quick taps bring it to 9, so
        // ten taps unlock debug. After that, the early return ignores further taps.
        if (duration >= 500) {
            clickCount = 0
        } else if (++clickCount >= 9) {
            SettingsHolder.onDebugUnlocked()

        }
    }
}

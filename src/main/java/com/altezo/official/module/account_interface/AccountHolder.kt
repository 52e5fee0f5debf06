package com.altezo.official.module.account_interface

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import util.ActivityUtils

/**
 * The app's view of the video-site account: who is signed in, and the login cookie the site's
 * requests carry ("" while signed out). Signing in goes through the site's sign-in page.
 */
object AccountHolder {

    /** The login cookie, "" while signed out; a new observer gets the current one. */
    val loginCookieLiveData: LiveData<String> =
        SignInService.account.map { it?.cookie.orEmpty() }.distinctUntilChanged().asLiveData(Dispatchers.Main.immediate)

    fun getLoginCookieLiveData(scope: CoroutineScope? = null): LiveData<String> = loginCookieLiveData

    /** The login cookie, or null while signed out. */
    fun getLoginCookie(): String? = current()?.cookie

    fun isLoggedIn(): Boolean = current() != null

    fun current(): SiteAccount? = SignInService.account.value

    fun userFlow(): Flow<SiteAccount?> = SignInService.account

    fun loginStateFlow(): Flow<Boolean> = SignInService.account.map { it != null }.distinctUntilChanged()

    /** The account's sign-ins and sign-outs from now on. */
    fun loginFlow(): Flow<LoginEvent> =
        SignInService.account.map { it != null }.distinctUntilChanged().drop(1).map { if (it) LoginSuccess else LoginOut }

    /**
     * Opens the account pages: signed out, the sign-in page; signed in, the account manager.
     * [params] are the page's analytics parameters: a page's arguments, or the parameters alone.
     */
    fun login(context: Context, params: Any? = null) {
        val intent = Intent().setClassName(context, ACCOUNT_PAGE)
        when (params) {
            is Bundle -> intent.putExtras(params)
            is IBuriedPointTransmit -> intent.putExtra("data_buried_point_params", params)
        }
        if (ActivityUtils.findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun open(context: Context, params: Any? = null) = login(context, params)

    /** Signs the account out; the sign-in flow hears it. */
    fun logout() {
        SignInService.signOut()
        AccountState.post(JsonLogger())
    }

    private const val ACCOUNT_PAGE = "com.altezo.official.module.account_impl.page.account.OTACActivity"
}

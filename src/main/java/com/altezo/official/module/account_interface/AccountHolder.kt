package com.altezo.official.module.account_interface

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import auth.SignInService
import auth.SiteAccount
import auth.UnauthorizedHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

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

    /** Opens the sign-in page; [params] are the page's analytics parameters. */
    fun login(context: Context, params: Any? = null) {
        var base: Context? = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        (base as? Activity)?.let { UnauthorizedHandler.show(it, "your account") }
    }

    fun open(context: Context, params: Any? = null) = login(context, params)

    fun logout() = SignInService.signOut()
}

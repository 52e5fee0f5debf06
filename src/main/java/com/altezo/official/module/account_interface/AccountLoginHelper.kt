package com.altezo.official.module.account_interface

import android.content.Context
import android.os.Bundle

/**
 * Runs an action that needs a signed-in account: its result handler gets false (not cancelled) at
 * once when an account is signed in; otherwise the sign-in page opens and the action is cancelled.
 */
object AccountLoginHelper {

    /** The sign-in request a caller builds: its analytics arguments and its result handler. */
    class LoginRequest {
        internal var arguments: () -> Bundle? = { null }
        internal var result: (Boolean) -> Unit = {}

        /** The analytics arguments of the sign-in page; callers name this in several ways. */
        var extras: () -> Bundle?
            get() = arguments
            set(value) { arguments = value }

        fun transmitParams(block: () -> Bundle?) { arguments = block }
        fun bundleProvider(block: () -> Bundle?) { arguments = block }
        fun setParams(block: () -> Bundle?) { arguments = block }
        fun setBuriedPointParams(block: () -> Bundle?) { arguments = block }
        fun buildArguments(block: () -> Bundle?) { arguments = block }

        /** The handler of the result: true when the action was cancelled. */
        fun onResult(block: (Boolean) -> Unit) { result = block }
        fun onLoginResult(block: (Boolean) -> Unit) { result = block }
        fun setLoginResultHandler(block: (Boolean) -> Unit) { result = block }
    }

    fun checkLogin(owner: Any?, context: Context?, block: LoginRequest.() -> Unit) {
        val request = LoginRequest().apply(block)
        if (AccountHolder.isLoggedIn()) {
            request.result(false)
        } else {
            context?.let { AccountHolder.login(it, request.arguments()) }
            request.result(true)
        }
    }

    fun login(owner: Any?, context: Context?, block: LoginRequest.() -> Unit) = checkLogin(owner, context, block)

    fun requireLogin(owner: Any?, context: Context?, block: LoginRequest.() -> Unit) = checkLogin(owner, context, block)
}

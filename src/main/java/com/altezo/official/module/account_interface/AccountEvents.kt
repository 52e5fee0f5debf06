package com.altezo.official.module.account_interface

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

/** What happens in the sign-in flow. */
abstract class AccountEvent

/** A sign-in page opened, for [loginName] from [sourcePage]. */
class AccountBeginEvent(val loginName: String, val sourcePage: String) : AccountEvent()

/** A sign-in is going on. */
object LoginAction : AccountEvent()

class AccountSuccessEvent(val loginName: String, val sourcePage: String) : AccountEvent()

class AccountFailEvent(val errorCode: Int) : AccountEvent()

/** The sign-in page closed before an account signed in. */
class ShareLinkHandler(val loginName: String, val sourcePage: String) : AccountEvent()

/** The account signed out. */
class JsonLogger : AccountEvent()

/**
 * The sign-in flow, app-wide: its events (the latest replayed to a new collector), and the login
 * name and source page of the sign-in page now open.
 */
object AccountState {

    var loginName = ""

    var sourcePage = ""

    val eventFlow = MutableSharedFlow<AccountEvent>(replay = 1, extraBufferCapacity = 8)

    val events: LiveData<AccountEvent> = eventFlow.asLiveData()

    /** The latest event, null before the first. */
    val currentEvent: AccountEvent? get() = eventFlow.replayCache.firstOrNull()

    fun post(event: AccountEvent) {
        eventFlow.tryEmit(event)
    }
}

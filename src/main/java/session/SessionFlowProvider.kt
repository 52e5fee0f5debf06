/*
 * Turns the coins session into an Availability state flow. It is shared eagerly in its own scope,
 * so its value stays current even with no collectors, and it starts from the session's value at
 * creation.
 */
package session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repository.SessionHolder

/** Whether the coins account is at hand, following the coins session. */
object SessionFlowProvider {

    class Availability(private val session: UserSession?) {
        /**
         * False for a null session or one with an empty uid.
         */
        fun isAvailable(): Boolean = session?.isAvailable() == true
    }

    private val flow = SessionHolder.session.map { Availability(it) }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, Availability(SessionHolder.session.value))

    fun sessionFlow(): StateFlow<Availability> = flow
}

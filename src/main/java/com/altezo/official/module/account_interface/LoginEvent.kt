package com.altezo.official.module.account_interface

/** A change of the signed-in account, as [AccountHolder.loginFlow] tells it. */
sealed interface LoginEvent

/** An account signed in. */
object LoginSuccess : LoginEvent

/** The account signed in before came back at start. */
object LoginRestored : LoginEvent

/** The account signed out. */
object LoginOut : LoginEvent

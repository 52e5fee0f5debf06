package com.altezo.official.module.subscription_impl

/** The subscription pages' settings. */
object SubscriptionConstants {

    /** Whether the sign-in button of the signed-out page starts enabled. */
    @JvmField
    val defaultEnabled: Boolean? = true
}

package com.altezo.official.module.subscription_impl.init

import app.startup.ModuleInitializer

/** Starts its module through SubscriptionApp. */
class SubscriptionInitializer : ModuleInitializer() {
    override fun startClass() = SubscriptionApp()
}

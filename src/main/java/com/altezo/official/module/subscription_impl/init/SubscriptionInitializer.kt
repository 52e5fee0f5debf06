package com.altezo.official.module.subscription_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, SubscriptionApp, comes in with that module. */
class SubscriptionInitializer : ModuleInitializer()

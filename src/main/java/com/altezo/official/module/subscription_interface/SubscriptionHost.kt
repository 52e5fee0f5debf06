package com.altezo.official.module.subscription_interface

/** Marks the activity that hosts the subscription pages. */
interface SubscriptionHost

package com.altezo.official.module.push_impl.fcm

import appcallback.AppCallback

/**
 * The push registration with Firebase. FcmService takes the messages; there is no Firebase here,
 * so there is nothing to register with and the token stays unused.
 */
class FcmRegistrationListener : AppCallback

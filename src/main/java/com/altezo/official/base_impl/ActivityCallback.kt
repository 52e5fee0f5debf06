package com.altezo.official.base_impl

/** Marks an activity that takes part in the app's activity callbacks. */
interface ActivityCallback

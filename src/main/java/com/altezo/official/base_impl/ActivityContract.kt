package com.altezo.official.base_impl

/** Marks an activity that is one of the app's own pages. */
interface ActivityContract

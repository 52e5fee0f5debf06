package com.altezo.official.util

/** Marks an activity that hosts the app's pages. */
interface PageHost

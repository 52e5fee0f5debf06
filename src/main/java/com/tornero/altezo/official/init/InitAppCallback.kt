package com.tornero.altezo.official.init

/** The app's start callback, registered with the app callbacks at start. */
object InitAppCallback

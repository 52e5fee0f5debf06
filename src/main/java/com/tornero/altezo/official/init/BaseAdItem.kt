package com.tornero.altezo.official.init

/** The app's ad entry, registered with the app callbacks at start. */
class BaseAdItem

package com.tornero.altezo.official.init

/** The app's data source for sharing the app itself, registered with the app callbacks at start. */
class ShareMyselfDataSource

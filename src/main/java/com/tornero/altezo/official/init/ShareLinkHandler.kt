package com.tornero.altezo.official.init

/** The app's share-link handler, registered with the app callbacks at start. */
class ShareLinkHandler

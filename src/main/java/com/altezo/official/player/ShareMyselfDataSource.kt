package com.altezo.official.player

/** An event the Shorts page's player hands its page. */
class ShareMyselfDataSource

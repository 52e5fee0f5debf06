package com.altezo.official.module.fission_impl.coins

import android.content.Context
import logging.AppLogger

/** The coins center's entrances. */
object CoinsIndex {

    /** Reports that the coins entrance was used from [source], e.g. "bottom_tab". */
    @JvmStatic
    fun report(context: Context, source: String) {
        AppLogger.tag("CoinsIndex").info("coins entrance: $source")
    }
}

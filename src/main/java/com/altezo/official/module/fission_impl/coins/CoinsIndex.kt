package com.altezo.official.module.fission_impl.coins

import android.content.Context
import logging.AppLogger

/** The coins center's entrances, and the pages (`sub_page_index`) it can open on. */
object CoinsIndex {

    val instance: CoinsIndex get() = this

    enum class Indexes(val key: String) {
        COINS_TASK_INDEX("task"),
        COINS_INVITE_INDEX("invite"),
        COINS_REDEEM_INDEX("redeem"),
        COINS_TASK_LIST_AREA("task_list"),
        COINS_POINT_DETAIL_GOT_INDEX("point_detail_got"),
        COINS_POINT_DETAIL_REDEEMED_INDEX("point_detail_redeemed"),
        COINS_TASK_RULE_INDEX("task_rule");

        fun key(): String = key
    }

    /** The coins entrance was used from [source] ("bottom_tab", "bubble", "detail"): opens the coins center. */
    @JvmStatic
    fun report(context: Context, source: String) = open(context, null, source)

    /** Opens the coins center on [index] (its first tab when null). */
    @JvmStatic
    fun open(context: Context, index: Indexes?, source: String) {
        AppLogger.tag("CoinsIndex").info("coins entrance: $source")
        CoinsActivity.start(context, source, index)
    }
}

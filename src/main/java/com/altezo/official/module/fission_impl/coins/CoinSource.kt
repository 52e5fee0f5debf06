package com.altezo.official.module.fission_impl.coins

/** The kind of a coins reward or product: coins, or VIP or SVIP days. */
enum class CoinSource {
    Coins, VIP, SVIP
}

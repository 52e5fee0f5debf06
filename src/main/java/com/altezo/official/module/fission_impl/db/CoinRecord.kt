/*
 * One coin task with a single reward: rewards wraps rewardType and amount into one Reward, and
 * codeSource and type both map the source string through CodeSource.of.
 */
package com.altezo.official.module.fission_impl.db

import com.altezo.official.module.fission_impl.coins.CodeSource
import com.altezo.official.module.fission_impl.coins.CoinSource

/** A coin task as the coins server reports it, kept in "FissionCoins.db" (fission_vip_coins_table). */
class CoinRecord(
    val id: String,
    val source: String,
    val title: String,
    val rewardType: CoinSource,
    val amount: Long,
    val progress: Int,
    val target: Int,
    val completed: Boolean,
    val claimed: Boolean,
    val taskExt: String = "",
    val taskId: String = id,
    val refer: String = "",
) {
    /**
     * Built anew on each read, with exactly one element.
     */
    val rewards: List<Reward> get() = listOf(Reward(rewardType, amount))

    fun codeSource(): CodeSource? = CodeSource.of(source)

    fun type(): CodeSource? = codeSource()

    fun rewards(): List<Reward> = rewards

    class Reward(val type: CoinSource, val amount: Long) {
        fun source(): CoinSource = type

        fun amount(): Long = amount
    }
}

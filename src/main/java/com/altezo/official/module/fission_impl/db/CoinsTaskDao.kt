package com.altezo.official.module.fission_impl.db

/** The coin tasks kept on the device. */
interface CoinsTaskDao {

    fun getAll(): List<CoinRecord>

    fun replaceAll(records: List<CoinRecord>)
}

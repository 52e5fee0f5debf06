/*
 * Loads the user's coins redemption history into a list of groupie items. The load runs on the IO
 * dispatcher and first posts a placeholder. It then posts either a retry item or the items mapped
 * by CoinsRedeemItemMapper. Retry is posted when there is no session or the repository result is
 * not usable. The retry item reruns the same load, and the load is started from dispose after the
 * base class's dispose.
 */
package com.altezo.official.module.fission_impl.coins.viewmodel

import tracking.JsonLogger
import repository.SessionHolder
import outcome.ErrorResult
import mapper.CoinsRedeemItemMapper
import api.HistoryRepository
import history.HistoryRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import state.PlaceholderItem as EmptyItem
import state.RetryItem
import logging.AppLogger
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoinsRedeemViewModel : PageViewModel() {

    /**
     * Taken from bundleLiveData on first use, with an "unknown" transmit when there is no bundle,
     * and fixed from then on.
     */
    val transmit: IBuriedPointTransmit by lazy {
        val bundle = bundleLiveData.value
        val data = bundle?.let {
            BuriedPointTransmitParser.fromBundle(it)
        } ?: BuriedPointTransmitFactory.create("unknown")
        data.setFrom("coins_redeem")
        data
    }

    private val _redeemItemsLiveData = MutableLiveData<List<Item>>()
    val redeemItemsLiveData: LiveData<List<Item>> = _redeemItemsLiveData

    override fun dispose() {
        super.dispose()
        loadPageData()
    }

    private fun loadPageData() {
        viewModelScope.launch(Dispatchers.IO) {
            // This runs off the main thread, so postValue is used throughout. If several posts
            // land before the main thread handles them, only the last one is delivered, so the
            // placeholder may never appear.
            showEmpty()

            val session = SessionHolder.sessionFlow().value
            if (session == null) {
                AppLogger.logger("CoinsRedeemViewModel").info("[loadPageData] coinsData is null")
                showRetry()
                return@launch
            }

            val items = ArrayList<Item>()

            // Missing from or refer values are sent as empty strings.
            val res = HistoryRepository.loadPurchaseList(
                HistoryRequest(
                    transmit.from ?: "",
                    transmit.refer ?: "",
                    ""
                ),
                session,
            )
            AppLogger.logger("CoinsRedeemViewModel").info("[loadPageData] CoinsDataCenter.purchaseList res=$res")

            val dataSource = res.second
            // Items are only built when the first part of the result is an ErrorResult and data is present
            if (res.first !is ErrorResult || dataSource == null) {
                showRetry()
                return@launch
            }
            items.addAll(CoinsRedeemItemMapper.map(
                viewModelScope,
                session,
                dataSource,
                transmit,
            ))
            _redeemItemsLiveData.postValue(items)
        }
    }

    private fun showEmpty() {
        JsonLogger.logRedeemShow("coins_redeem", transmit)

        _redeemItemsLiveData.postValue(listOf(
            EmptyItem()
        ))
    }

    private fun showRetry() {
        JsonLogger.logRedeemClick("coins_redeem", transmit)

        _redeemItemsLiveData.postValue(listOf(
            RetryItem(
                transmit = transmit
            ) {
                loadPageData()
            }
        ))
    }


    companion object

}

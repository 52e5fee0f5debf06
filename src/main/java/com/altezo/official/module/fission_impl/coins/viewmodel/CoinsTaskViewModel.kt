/*
 * Builds the rows of the coins task page and exposes them as LiveData. The list starts as a single
 * placeholder row. loadPageData reads the current session and the coin tasks, posts a retry row
 * when either is missing, and otherwise posts the header, notice, card and tasks rows. dispose
 * starts collecting the coin task stream, which reloads the page only while the placeholder or
 * retry row is still shown. refreshCoinsData saves the session, refreshes the coins and then
 * signals refreshEvents.
 */
package com.altezo.official.module.fission_impl.coins.viewmodel

import tracking.JsonLogger
import items.ColorCycleDrawable
import items.TasksItem
import items.CoinsHeaderItem
import items.NoticeItem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.module.fission_impl.db.CoinRecord
import com.xwray.groupie.Item

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import repository.SessionHolder
import repository.CoinRepository
import history.HistoryRequest
import logging.AppLogger
import mapper.CoinTaskMapper
import config.Experiments
import state.PlaceholderItem
import state.RetryItem

class CoinsTaskViewModel  : PageViewModel() {

    /**
     * Built on first access from the page data when present, otherwise from the factory with
     * "unknown", and then stamped with from "coins_task". Because it is lazy, getData() is read
     * only once, so later page data is never parsed.
     */
    private val transmitLazy: Lazy<IBuriedPointTransmit> = lazy {
        val buriedPointTransmit = this@CoinsTaskViewModel.getData().value
            ?.run {
                BuriedPointTransmitParser.parse(this)
            } ?: BuriedPointTransmitFactory.create("unknown")
        buriedPointTransmit.apply {
            setFrom("coins_task")
        }
    }

    val transmit: IBuriedPointTransmit get() = transmitLazy.value

    /**
     * Seeded with one placeholder, so isShowingPlaceholder is true before the first load.
     */
    private val tasks = MutableLiveData<List<Item>>(listOf(PlaceholderItem()))

    fun getTasks(): LiveData<List<Item>> = tasks

    /**
     * Emits once per pull-down refresh, after both the session save and the coin refresh have
     * returned.
     */
    val refreshEvents = MutableSharedFlow<Unit>()

    override fun dispose() {
        super.dispose()
        // Every emission of the coin task stream is checked, but a reload starts only while the
        // list is still the placeholder or retry row, so a loaded list is not rebuilt.
        viewModelScope.launch {
            CoinRepository.coinTasks().collect {
                if (isShowingPlaceholder()) {
                    loadPageData()
                }
            }
        }
    }

    private fun loadPageData() {
        // Runs on the IO dispatcher, which is why every list update here uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // The placeholder goes up first and the show event is logged before the data is
            // checked.
            showEmptyState()

            val coinsData = SessionHolder.currentSession().value
            if (coinsData == null) {
                AppLogger.logger(TAG)
                    .warn("[loadPageData] coinsData is null")
                // A missing session posts the retry row, whose action calls loadPageData again.
                showLoadingState()
                return@launch
            }

            val coinsTasks = CoinRepository.coinTasks().value
            if (coinsTasks.isEmpty()) {
                AppLogger.logger(TAG)
                    .warn("[loadPageData] coinsTasks is empty")
                showLoadingState()
                return@launch
            }

            val items = mutableListOf<Item>()

            items.add(CoinsHeaderItem(transmit, coinsData))

            // The notice row is added only when the experiment is off, and a missing banner is
            // passed through as null.
            if (!Experiments.isEnabled()) {
                items.add(NoticeItem(transmit, CoinTaskMapper.findBanner(coinsTasks)?.first))
            }

            items.add(ColorCycleDrawable(CoinTaskMapper.findCard(coinsTasks)?.first))

            items.add(tasksItem(coinsTasks))

            // Rows are posted in a fixed order: header, optional notice, card, then tasks.
            tasks.postValue(items)
        }
    }

    private fun showEmptyState() {
        JsonLogger.logShow("coins_task", transmit)
        tasks.postValue(listOf(PlaceholderItem()))
    }

    private fun showLoadingState() {
        JsonLogger.logHide("coins_task", transmit)
        tasks.postValue(listOf(RetryItem(transmit) {
            loadPageData()
        }))
    }

    fun refreshCoinsData() {
        // Without a session nothing is saved or refreshed and no event is emitted.
        val coinsData = SessionHolder.currentSession().value ?: return
        viewModelScope.launch {
            SessionHolder.saveSession(
                HistoryRequest(
                    transmit.from.toString(),
                    transmit.refer.toString(),
                    "pull_down_to_refresh"
                ),
                coinsData,
                true
            )
            CoinRepository.refreshCoins(
                coinsData,
                transmit.from.toString(),
                transmit.refer.toString(),
                "pull_down_to_refresh",
                forceLogin = true
            )
            refreshEvents.emit(Unit)

        }
    }

    private fun tasksItem(coinsTasks: List<CoinRecord>): Item {
        val tasks = CoinTaskMapper.toTaskItems(coinsTasks)
        return TasksItem(tasks, transmit)
    }

    // True while the list holds nothing but the placeholder or the retry item.
    private fun isShowingPlaceholder(): Boolean {
        val items = tasks.value
        if (items.isNullOrEmpty()) return true
        // For example, a loaded list of four rows returns false here, while a lone RetryItem
        // returns true.
        if (items.size > 1) return false
        val placeholder = items.first()
        return placeholder is PlaceholderItem || placeholder is RetryItem
    }

    companion object {
        private const val TAG = "CoinsTaskViewModel"
    }
}

/*
 * Builds the state of the coins center page: a tracking object parsed on demand, the tab list
 * ordered by the keys in adItem, and a task list of Groupie items held in LiveData. Once dispose()
 * runs, two collectors start in viewModelScope. The first feeds the combined session and coin
 * records into update(). The second switches the list to a placeholder or back to a refresh when
 * events arrive. The isLoading flag links the two collectors, and initialized chooses how missing
 * data is shown.
 */
package com.altezo.official.module.fission_impl.coins.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.CoinsIndex
import com.altezo.official.module.fission_impl.coins.CoinsEvent
import com.altezo.official.module.fission_impl.coins.CoinsRetryEvent
import com.altezo.official.module.fission_impl.coins.CoinsTab
import com.altezo.official.module.fission_impl.coins.ErrorState
import com.altezo.official.module.fission_impl.coins.LoadingState
import com.altezo.official.module.fission_impl.coins.RewardEvent
import com.altezo.official.module.fission_impl.coins.fragment.CoinsInviteFragment
import com.altezo.official.module.fission_impl.coins.fragment.CoinsRedeemFragment
import com.altezo.official.module.fission_impl.coins.fragment.CoinsTaskFragment
import com.altezo.official.module.fission_impl.db.CoinRecord
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import config.BaseAdItem
import state.RetryItem as ErrorItem
import state.PlaceholderItem as LoadingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import repository.CoinRepository
import repository.EventBus
import repository.SessionHolder
import util.ResourceUtils
import session.UserSession

class CoinsViewModel : PageViewModel() {

    companion object {

    }

    /**
     * This is built on first access from whatever bundleLiveData holds at that moment, so later
     * changes to the bundle do not affect it. With no bundle, or a null parse result, a transmit
     * created for "unknown" is used.
     */
    val buriedPoint: IBuriedPointTransmit by lazy {
        val bundle: Bundle? = bundleLiveData.value
        return@lazy if (bundle != null) {
            val parser = BuriedPointTransmitParser.parse(bundle)

            parser ?: run {
                val buildDelegate = BuriedPointTransmitFactory.create("unknown")
                return@run buildDelegate
            }
        } else {
            val buildDelegate = BuriedPointTransmitFactory.create("unknown")
            buildDelegate
        }
    }

    /**
     * This is declared before pages because the pages initializer reads adItem, and property
     * initializers run in the order they are written.
     */
    private val adItem: BaseAdItem = BaseAdItem()

    var isLoading = false

    /** The names the coins center's page calls these by. */
    fun stateList() = tasks

    fun tabs() = pages

    fun transmit() = buriedPoint

    /** Set when the page should scroll to the task list. */
    private val scrollToTaskList = MutableLiveData(false)

    fun scrollToTaskList() = scrollToTaskList

    val tasks: MutableLiveData<List<Item>> = MutableLiveData(emptyList())
    override val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    // Tabs follow the order of their keys in adItem; tabs whose key is not listed go last
    val pages: List<CoinsTab> = run {
        val tabs = listOf(
            CoinsTab(
                CoinsIndex.Indexes.COINS_TASK_INDEX,
                R.drawable.ap5,
                ResourceUtils.getString(R.string.h5),
                R.drawable.l4,
                CoinsTaskFragment::class.java,
            ),
            CoinsTab(
                CoinsIndex.Indexes.COINS_INVITE_INDEX,
                R.drawable.ap3,
                ResourceUtils.getString(R.string.h3),
                R.drawable.l2,
                CoinsInviteFragment::class.java,
            ),
            CoinsTab(
                CoinsIndex.Indexes.COINS_REDEEM_INDEX,
                R.drawable.ap4,
                ResourceUtils.getString(R.string.h4),
                R.drawable.l3,
                CoinsRedeemFragment::class.java,
            ),
        )

        // sortedBy is stable, so tabs missing from adItem.ids() stay in their listed order after
        // the others. For example, ids of [invite key, task key] give the order invite, task,
        // redeem.
        tabs.sortedBy { tab ->
            val index = adItem.ids().indexOf(tab.index.key)
            if (index >= 0) index else Int.MAX_VALUE
        }
    }

    private var initialized = false

    /**
     * Each call launches a new pair of collectors after super.dispose(), and they run until
     * viewModelScope is cancelled.
     */
    override fun dispose() {
        super.dispose()
        // Collecting upstream flow
        SessionHolder.session()
            .combine(CoinRepository.coins()) { coinsData, coinsTasks ->
                if (isLoading) return@combine
                // This runs on each new value of either flow once both have produced one. It is
                // skipped while a LoadingState is in effect, so the placeholder is not
                // overwritten.
                update(coinsData, coinsTasks)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
        // Collecting events
        FilteredCoinsFlow(EventBus.events()).onEach {
            // The flowOn(Dispatchers.Main) below also moves this onEach to the main thread, which
            // setting tasks.value needs.
            when (it) {
                is LoadingState -> {
                    isLoading = true
                    tasks.value = listOf(LoadingItem())
                }

                is ErrorState -> {
                    // Clearing the flag lets later data changes reach the list again. The
                    // argument-free update() reads the current values itself.
                    isLoading = false
                    // Refresh with the latest session and tasks
                    update()

                }

                else -> {}
            }
        }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * Default arguments are read at call time. When both session and records are present, the list
     * is empty. Otherwise the first call after construction shows a placeholder, and any later
     * call shows a retry item. For example, a null session gives [LoadingItem] first and
     * [ErrorItem] on the next call.
     */
    private suspend fun update(
        coinsData: UserSession? = SessionHolder.session().value,
        coinsTasks: List<CoinRecord> = CoinRepository.coins().value
    ) {
        withContext(Dispatchers.Main) {
            tasks.value = (
                if (coinsData != null && coinsTasks.isNotEmpty()) {
                    emptyList()
                } else if (initialized) {
                    listOf(LoadingItem())
                } else {
                    // Tapping retry emits a CoinsRetryEvent and shows the placeholder at once,
                    // without waiting for new data.
                    listOf(ErrorItem(buriedPoint) {
                        // Emit RETRY event
                        EventBus.events().tryEmit(CoinsRetryEvent("coins_activity_retry"))
                        tasks.value = listOf(LoadingItem())
                    })
                }
            )
            initialized = false
        }
    }

    init {
        // This runs after the field initializer, so a new instance starts with initialized set to
        // true.
        initialized = true
    }


    /**
     * Each collect collects the wrapped flow anew and forwards the matching events in the order
     * they arrive.
     */
    private class FilteredCoinsFlow(
        private val flow: Flow<CoinsEvent>
    ) : Flow<CoinsEvent> {
        /**
         * Passes on only the [RewardEvent]s of [flow]
         */
        override suspend fun collect(collector: FlowCollector<CoinsEvent>) {
            flow.collect {
                if (it is RewardEvent) {
                    collector.emit(it)
                }
            }
        }
    }

}

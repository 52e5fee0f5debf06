/*
 * Decides whether a coin entrance in the toolbar is shown. dispose() calls super, then combines
 * CoinRepository.tasks() with entranceVisibleFlow in viewModelScope and recomputes entranceVisible
 * whenever either emits. entranceVisibleFlow is the input switch, and entranceVisibleLiveData
 * mirrors that switch, not the computed result. Each call to dispose starts another collection.
 */
package com.altezo.official.module.fission_impl.coins.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.fission_impl.coins.CoinSource
import sources.CoinSourceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import repository.CoinRepository

class CoinsToolbarEntranceViewModel : PageViewModel() {
    val entranceVisible = MutableLiveData(false)
    val entranceVisibleFlow = MutableStateFlow(false)
    val entranceVisibleLiveData: LiveData<Boolean> = entranceVisibleFlow.asLiveData()

    override fun dispose() {
        super.dispose()
        CoinRepository.tasks()
            .combine(entranceVisibleFlow) { taskList, enabled ->
                val startupUrl = CoinSourceHolder.sources()
                // Shown only when enabled and the matching tasks still carry coin rewards
                val coins = taskList.filter { task -> task.source in startupUrl }
                    .filter { task -> task.completed || task.claimed }
                    .mapNotNull { task -> task.rewards }
                    .flatten()
                    .filter { reward -> reward.type == CoinSource.Coins }
                    .sumOf { it.amount }
                // setValue needs the main thread, which flowOn(Dispatchers.Main) supplies to this
                // upstream transform. For example, enabled with coin rewards of 5 and 0 gives 5,
                // so the entrance is visible.
                entranceVisible.value = enabled && coins > 0L
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }
}

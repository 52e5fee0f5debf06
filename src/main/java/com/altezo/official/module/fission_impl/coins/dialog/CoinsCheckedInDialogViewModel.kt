/*
 * Exposes the reward arguments read from saved state and a live view of the current checked-in
 * item. That item comes from running each emission of the repository's coin records through
 * CheckedInResolver and keeping the first element of its result.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import checkin.CheckedInItem
import repository.CoinRepository
import checkinlogic.CheckedInResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.altezo.official.module.fission_impl.db.CoinRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class CoinsCheckedInDialogViewModel(
    savedStateHandle: SavedStateHandle
) : BaseCoinsDialogViewModel() {

    // Maps the stored coin records to the current checked-in item, if any.
    class CheckedInFlow(private val flow: Flow<List<CoinRecord>>) : Flow<CheckedInItem?> {
        override suspend fun collect(collector: FlowCollector<CheckedInItem?>) {
            flow.collect { records ->
                val result = CheckedInResolver.find(records)
                // Each record list from upstream gives exactly one emission, and a null resolver
                // result is emitted as a null item.
                collector.emit(result?.first)
            }
        }
    }

    val rewardType: String? =
        savedStateHandle.get<String>("reward_type")

    val rewardAmount: Long? =
        savedStateHandle.get<Long>("reward_amount")

    private val checkedInState: LiveData<CheckedInItem?> =
        CheckedInFlow(CoinRepository.records()).asLiveData()
}

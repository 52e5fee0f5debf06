/*
 * Backs the fans code entry dialog. Cancelling it posts the typed code as a CodeEvent on the
 * shared event bus and shows loading until HistoryRepository reports an event from the
 * EnterFansCode source. codeJob holds that listener, so a repeated cancel replaces it and
 * onDestroy stops it.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.EventBus as CoinsEventBus
import api.HistoryRepository
import com.altezo.official.module.fission_impl.coins.CodeEvent
import com.altezo.official.module.fission_impl.coins.CodeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CoinsEnterFansCodeDialogViewModel : BaseCoinsDialogViewModel() {

    private var codeJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        codeJob?.cancel()
    }

    val loading = MutableLiveData(false)
    val codeInput = MutableLiveData<String>("")

    override fun onCancel() {
        cancelled.value = true

        val code = codeInput.value
        // Blank or null input only marks the dialog cancelled: nothing is sent and loading stays
        // false.
        if (code.isNullOrBlank()) return

        loading.value = true

        codeJob?.cancel()
        codeJob = HistoryRepository.events()
            .onEach { event ->
                if (event.payload.source == CodeSource.EnterFansCode.key) {
                    loading.value = false
                    loadingShown.value = true
                    // Ends the listener after the first matching event, so later history events
                    // leave both flags unchanged.
                    codeJob?.cancel()
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)

        CoinsEventBus.events.tryEmit(
            CodeEvent(
                source = CodeSource.EnterFansCode,
                code = code,
                from = "enter_fans_code_dialog"
            )
        )
    }

    fun showInstructionsDialog() {
        CoinsHowToGetCodeDialog().show()
    }
}

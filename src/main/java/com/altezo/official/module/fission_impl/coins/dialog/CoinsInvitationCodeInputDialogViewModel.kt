/*
 * Backs the invitation code input dialog with the same cancel flow as fans code entry, but for the
 * InputInvite source. A non-blank code is cached through InviteCodeCache and posted as a
 * CodeEvent, and loading stays on until HistoryRepository reports an InputInvite event. Blank
 * input only sets cancelled.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import invitecode.InviteCodeCache
import codeinput.CodeInputState
import repository.EventBus as CoinsEventBus
import api.HistoryRepository
import com.altezo.official.module.fission_impl.coins.CodeEvent
import com.altezo.official.module.fission_impl.coins.CodeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CoinsInvitationCodeInputDialogViewModel : BaseCoinsDialogViewModel(),
    CodeInputState {

    private var codeJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        codeJob?.cancel()
    }

    /**
     * Both fields override CodeInputState, so code written against that interface reads and drives
     * these same LiveData objects.
     */
    override val loading = MutableLiveData(false)
    override val codeInput = MutableLiveData<String>("")

    override fun onCancel() {
        cancelled.value = true

        val code = codeInput.value
        if (code.isNullOrBlank()) return

        loading.value = true

        // Cancelling the previous job first keeps only one listener alive, and the new one stops
        // itself after its first matching event.
        codeJob?.cancel()
        codeJob = HistoryRepository.events()
            .onEach { event ->
                if (event.payload.source == CodeSource.InputInvite.key) {
                    loading.value = false
                    loadingShown.value = true
                    codeJob?.cancel()
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)

        // 保存invite code
        InviteCodeCache.save(code)

        CoinsEventBus.events.tryEmit(
            CodeEvent(
                source = CodeSource.InputInvite,
                code = code,
                from = "invitation_code_input_dialog"
            )
        )
    }
}

/*
 * Reads a product stored as JSON in saved state, exposes its label and a tip for the dialog, and
 * on cancel sends a redeem request for it on the IO dispatcher. isLoading is true while the
 * request runs and is reset before the outcome is handled. A success carrying the BNE code sets
 * the base class's loadingShown; any other outcome goes to resultFlow as a pair of an error flag
 * and the product.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import history.HistoryRequest as CoinsHistoryRequest
import api.HistoryRepository
import com.google.gson.Gson
import format.LabelFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import outcome.CoinsRedeemCode
import outcome.ErrorResult
import outcome.RedeemOutcome
import outcome.RedeemSuccess
import purchase.PurchaseList
import repository.SessionHolder

class CoinsRedeemConfirmDialogViewModel(savedStateHandle: SavedStateHandle) :
    BaseCoinsDialogViewModel() {

    val isLoading = MutableLiveData(false)
    /**
     * Parsed once at construction from the "redeem_product" entry.
     */
    private val redeemProduct: PurchaseList =
        Gson().fromJson(
            savedStateHandle.get<String>("redeem_product"),
            PurchaseList::class.java
        )

    val productLabel =
        LabelFormatter.labels.label(redeemProduct.days, redeemProduct.price)
    val redeemTip = LabelFormatter.labels.redeemTip()

    /**
     * With no replay, only current collectors get a result; one buffer slot with DROP_OLDEST keeps
     * tryEmit from failing, and a newer result replaces an unread one.
     */
    val resultFlow = MutableSharedFlow<Pair<Boolean, PurchaseList>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onCancel() {
        super.onCancel()
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            redeem()
        }
    }

    private suspend fun redeem() {
        // postValue is used because this runs on an IO thread, where setValue is not allowed.
        isLoading.postValue(true)
        val session = SessionHolder.session.value
        // A missing session is handled as a null outcome, which is not an ErrorResult, so it emits
        // (false, product).
        if (session == null) {
            isLoading.postValue(false)
            handleRedeemResult(null)
            return
        }
        val redeemResult = HistoryRepository.fetch(
            CoinsHistoryRequest(
                "redeem",
                redeemProduct.copy(detail = null).toString(),
                "redeem_confirm"
            ), session, redeemProduct.sourceCode
        ).first
        isLoading.postValue(false)
        handleRedeemResult(redeemResult)
    }

    private fun handleRedeemResult(redeemResult: RedeemOutcome?) {
        // A BNE code is signalled through the base dialog flag instead of the result flow
        if (redeemResult is RedeemSuccess && redeemResult.code == CoinsRedeemCode.BNE.code) {
            loadingShown.postValue(true)
        } else {
            resultFlow.tryEmit((redeemResult is ErrorResult) to redeemProduct)
        }
    }
}

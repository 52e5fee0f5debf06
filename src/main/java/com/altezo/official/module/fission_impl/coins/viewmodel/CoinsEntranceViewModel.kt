/*
 * Backs the toolbar entry to the coins page by mirroring session availability and the account's
 * red-dot flag into LiveData for binding. A click clears the red dot, emits an Intent for
 * CoinsActivity carrying the tracking transmit, and logs the entrance. Both fields start from the
 * current values, so the view has data before any flow emission or resume.
 */
package com.altezo.official.module.fission_impl.coins.viewmodel

import account.AccountManagerHolder
import tracking.JsonLogger
import session.SessionFlowProvider
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.CoinsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CoinsEntranceViewModel : PageViewModel() {
    val coinsAvailable = MutableLiveData(SessionFlowProvider.sessionFlow().value.isAvailable())
    val redDotVisible = MutableLiveData(AccountManagerHolder.isRedDotVisible())
    val transmit: IBuriedPointTransmit =
        BuriedPointTransmitFactory.create("toolbar")

    init {
        // Collected in viewModelScope, so updates stop when the ViewModel is cleared. flowOn(Main)
        // applies to the onEach above it, which keeps the LiveData setter on the main thread.
        SessionFlowProvider.sessionFlow()
            .onEach {
                coinsAvailable.value = it.isAvailable()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    override fun onResume() {
        this.redDotVisible.value = AccountManagerHolder.isRedDotVisible()
    }

    fun onToolbarClick(view: View) {
        // Cleared both locally and in the stored flag, so the next onResume reads false and keeps
        // the dot hidden.
        redDotVisible.value = false
        AccountManagerHolder.setRedDotVisible(false)
        intentLiveData.value = Intent(
            view.context,
            CoinsActivity::class.java
        ).apply {
            putExtras(BuriedPointTransmitParser.toBundle(transmit))
        }
        JsonLogger.logEntrance(
            entrance = "toolbar",
            transmit = transmit
        )
    }

}

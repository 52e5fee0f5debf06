/*
 * Receives each bottom-sheet state from the upstream flow and passes only its isLoggedIn() result
 * on to the downstream Boolean collector.
 */
package com.altezo.official.module.user_assets_impl.page.user_assets

import adt.BottomSheetState
import kotlinx.coroutines.flow.FlowCollector

internal class LoginFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val loginFlow: LoginFlow
) : FlowCollector<BottomSheetState> {
    override suspend fun emit(value: BottomSheetState) {
        collector.emit(value.isLoggedIn());
    }
}

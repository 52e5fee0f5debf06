/*
 * Maps a stream of bottom-sheet states to Booleans by wrapping each downstream collector in a
 * LoginFlowCollector that forwards isLoggedIn().
 */
package com.altezo.official.module.user_assets_impl.page.user_assets

import adt.BottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginFlow(
    private val upstream: Flow<BottomSheetState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoginFlowCollector(collector, this));
    }
}

package com.altezo.official.module.risk_interface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The risk check's state as pages follow it. */
object RiskService {
    fun stateFlow(): Flow<RiskState> = RiskManager.instance.getRiskFlow()
}

/** Tells the pages whose tabs follow the share-link config that it changed. */
object ShareLinkHandler {

    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun updates(): Flow<Unit> = updates

    fun notifyUpdated() {
        updates.tryEmit(Unit)
    }
}

/*
 * Emits each ViewState's isPlaying flag to the wrapped Boolean collector, one value for each state
 * received.
 */
package com.altezo.official.player.watch.ui.main.overlay

import kotlinx.coroutines.flow.FlowCollector
import viewstate.ViewState

internal class ViewStateBooleanCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        collector.emit(value.isPlaying)
    }
}

/*
 * Presents a ViewState flow as a Boolean flow of isPlaying values. Each collect call collects the
 * source flow anew through a ViewStateBooleanCollector.
 */
package com.altezo.official.player.watch.ui.main.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import viewstate.ViewState

internal class ViewStateBooleanFlow(private val flow: Flow<ViewState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ViewStateBooleanCollector(collector))
    }
}

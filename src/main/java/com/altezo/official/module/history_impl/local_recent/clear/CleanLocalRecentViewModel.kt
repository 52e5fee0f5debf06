/*
 * Backs the confirm dialog for clearing local recent records. Cancel only raises the dismiss
 * event, while confirm raises the close event, emits a ClearRecentEvent on the shared event flow
 * for whatever listens to it, and reports the clear to the tracker.
 */
package com.altezo.official.module.history_impl.local_recent.clear

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import eventbus.EventHub
import events.ClearRecentEvent
import tracking.LocalRecentTracker

class CleanLocalRecentViewModel : PageViewModel(), DialogPage {

    private val closeEvent2 = MutableLiveData<Boolean>()

    override fun getCloseState(): MutableLiveData<Boolean> {
        return closeEvent2
    }

    private val dismissEvent = MutableLiveData<Boolean>()

    override fun getDismissEvent(): MutableLiveData<Boolean> {
        return dismissEvent
    }

    fun onCancel(view: View) {
        getDismissEvent().setValue(true)
    }

    fun onConfirm(view: View) {
        // The close state is set before the event is emitted, so the dialog closes whether or not
        // anything handles the event.
        getCloseState().setValue(true)
        EventHub.events.getFlow().tryEmit(ClearRecentEvent())

        LocalRecentTracker.trackClear()
    }
}

/*
 * Backs a dialog that asks the user to log in. The login button sets loading, sends one tracker
 * report and starts login through AccountHolder with tracking data tagged as coming from "ask".
 * Cancel only sets the cancel flag. The tracking data is built lazily from the page bundle the
 * first time either lazy property is read.
 */
package com.altezo.official.module.account_impl.page.ask

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import tracker.BuriedPointTracker

class LogInToAskDialogViewModel : PageViewModel(), DialogPage {
    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    override val cancel: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Parsed once, on first access. If no bundle has arrived by then, a transmit with "unknown"
     * page name and extra param is used, and lazy keeps that choice for the page's lifetime.
     */
    private val buriedPoint: IBuriedPointTransmit by lazy {
        val bundle = bundleLiveData.value
        bundle?.let {
            BuriedPointTransmitParser.parse(it)
        } ?: BuriedPointTransmitFactory.create(statsPageName = "unknown", extraParam = "unknown")
    }
    val tracker: BuriedPointTracker by lazy {
        BuriedPointTracker(buriedPoint.cloneAll())
    }

    fun onLoginClick(view: View) {
        loading.setValue(true)
        tracker.report()
        // setFrom is applied to the result of cloneAll, not to buriedPoint itself, before that
        // result becomes the bundle passed to login.
        AccountHolder.login(view.context, buriedPoint.cloneAll().apply {
            setFrom("ask")
        }.let { BuriedPointTransmitParser.toBundle(it) })
    }

    fun onCancelClick(view: View) {
        cancel.setValue(true)
    }
}

/*
 * Base view model for a page, exposing LiveData that its host observes for closing, arguments,
 * loading (starting true), a toggle (starting false), intents, toasts, dialogs and pages to show.
 * showToast turns a resource id or a message into a text and length-flag pair in toastLiveData.
 * The lifecycle callbacks are bound to their ON_* events and only call the contract's defaults.
 * The host must set pageOwner before getLifecycleOwner is called, and must set the lateinit
 * providers before anything reads them.
 */
package com.altezo.official.base_impl.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import dc.DialogCover
import util.ResourceUtils
import org.json.JSONException

abstract class PageViewModel : ViewModel(), PageViewModelContract {

    override val closeEvent = MediatorLiveData<Unit>()

    override val bundleLiveData = MutableLiveData<Bundle>()

    override val loadingLiveData = MutableLiveData(true)

    override val toggleLiveData = MutableLiveData(false)

    override val intentLiveData = MutableLiveData<Intent>()

    override lateinit var activityProvider: ViewModelProvider

    override lateinit var currentPageProvider: ViewModelProvider

    override lateinit var parentPageProvider: ViewModelProvider

    override var pageEvent: LiveData<Unit>? = null

    /**
     * Each value pairs a dialog helper with the list of covers to show along with it.
     */
    val dialogLiveData = MutableLiveData<Pair<DialogPageHelper<*>, List<DialogCover>>>()

    /** A page the host shows for the view model, with its arguments. */
    val fragmentLiveData = MutableLiveData<Pair<Fragment, Bundle?>>()

    /** The page whose lifecycle the view model follows, handed in by its host. */
    internal var pageOwner: LifecycleOwner? = null

    /**
     * Throws a NullPointerException if the host has not set pageOwner.
     */
    fun getLifecycleOwner(): LifecycleOwner = pageOwner!!

    override val toastLiveData = MutableLiveData<Pair<String, Int>>("" to 0)

    // A zero resId means no string resource; the given message is shown then.
    override fun showToast(resId: Int, message: String, isLong: Boolean) {
        // For example, showToast(0, "Saved", false) posts ("Saved", 1), and a non-zero resId
        // replaces the message with that string resource. The flag is 1 for short toasts and 0 for
        // long ones. setValue must be called on the main thread.
        toastLiveData.setValue((resId.takeIf { it != 0 }?.let { ResourceUtils.getString(it) }
            ?: message) to if (!isLong) 1 else 0)
    }

    override var stateFlag: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onAny(owner, event)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        super.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()
    }

    @Throws(JSONException::class)
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    final override fun onRealCreate() {
        super.onRealCreate()
    }

}

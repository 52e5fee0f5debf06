package com.altezo.official.base_impl.mvvm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import aqo.MainViewModel
import org.json.JSONException

/**
 * What a page's view model offers its host: page events (close, toast, intent), the page's
 * arguments, the view-model providers of its scopes and the lifecycle hooks. The host observes it
 * on the page's lifecycle; when the page is created, [onRealCreate] runs the start hooks once.
 */
interface PageViewModelContract : MainViewModel, LifecycleObserver {

    /** Fires when the page should close; LiveData added as its sources live as long as the page. */
    val closeEvent: MediatorLiveData<Unit>

    /** The page's arguments. */
    val bundleLiveData: MutableLiveData<Bundle>

    val loadingLiveData: MutableLiveData<Boolean>

    val toggleLiveData: MutableLiveData<Boolean>

    /** An intent the host starts. */
    val intentLiveData: MutableLiveData<Intent>

    var activityProvider: ViewModelProvider

    var currentPageProvider: ViewModelProvider

    var parentPageProvider: ViewModelProvider

    var pageEvent: LiveData<Unit>?

    /** A message for the host to show, with 1 for short and 0 for long. */
    val toastLiveData: MutableLiveData<Pair<String, Int>>

    /** True once the page's start hooks have run. */
    var stateFlag: Boolean

    fun showToast(resId: Int, message: String = "", isLong: Boolean = false)

    fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {}

    fun onDestroy() {}

    fun onPause() {}

    fun onResume() {}

    fun onStart() {}

    fun onStop() {}

    /**
     * Runs when the page is created: the start hooks, once for the life of the view model, even
     * when its page is created again.
     */
    @Throws(JSONException::class)
    fun onRealCreate() {
        if (stateFlag) return
        stateFlag = true
        onCreate()
        dispose()
        initData()
        onPageCreate()
    }

    /** Start hooks, in the order they run. */
    fun onCreate() {}

    fun dispose() {}

    @Throws(JSONException::class)
    fun initData() {}

    fun onPageCreate() {}

    /** The page's view exists. */
    fun onViewCreated(view: View) {}

    /** The page's view came on screen. */
    fun onViewAttached(view: View) {}

    /** The page's arguments, under the name some view models read them by. */
    fun getData(): MutableLiveData<Bundle> = bundleLiveData

    /** A new intent's extras become the page's arguments. */
    fun handleIntentExtras(extras: Bundle?) {
        if (extras != null) bundleLiveData.value = extras
    }

    fun toast(resId: Int, isLong: Boolean = false) = showToast(resId, "", isLong)

    /** View models of the current page; pages name this lookup in several ways. */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T = currentPageProvider[clazz]

    fun <T : ViewModel> findViewModel(clazz: Class<T>): T = currentPageProvider[clazz]

    fun <T : ViewModel> locate(clazz: Class<T>): T = currentPageProvider[clazz]

    fun <T : ViewModel> viewModel(clazz: Class<T>): T = currentPageProvider[clazz]

    fun vm(clazz: Class<out ViewModel>): ViewModel = currentPageProvider[clazz]

    /** View models shared by the activity's pages. */
    fun <T : ViewModel> getSharedViewModel(clazz: Class<T>): T = activityProvider[clazz]

    fun <T : ViewModel> locateViewModel(clazz: Class<T>): T = activityProvider[clazz]

    /** View models of the page that holds this one. */
    fun <T : ViewModel> getParentViewModel(clazz: Class<T>): T = parentPageProvider[clazz]

    fun <T : ViewModel> findParentViewModel(clazz: Class<T>): T = parentPageProvider[clazz]
}

/** The page's arguments, under the name some pages give them. */
val PageViewModelContract.bundle: MutableLiveData<Bundle> get() = bundleLiveData

package com.altezo.official.module.risk_impl.minimalist.fragment.viewModels

import akw.SiteItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.risk_impl.minimalist.config.SiteConfig
import com.altezo.official.multipack.MultiPackActions

/**
 * Portal page ViewModel
 * Responsible for managing business logic of portal page, including site loading and navigation event handling
 */
class MinimalistPortalViewModel : PageViewModel(), MultiPackActions {

    // Loading state data
    private val _loadingState = MutableLiveData(true)
    /**
     * Starts as true, so the page counts as loading until setLoading(false) is called.
     */
    override val loadingState: LiveData<Boolean> = _loadingState

    // Navigation event data
    private val _navigationEvents = MutableLiveData<NavigationEvent>()
    val navigationEvents: LiveData<NavigationEvent> = _navigationEvents

    // Configured portal sites
    private val _sites = SiteConfig().getSites()


    // Site data converted to SiteItem
    private val _siteItems = MutableLiveData<List<SiteItem>>( _sites.map { SiteItem(it) })
    /**
     * Built once from SiteConfig when the ViewModel is created. It is exposed as MutableLiveData,
     * so callers can also replace the list.
     */
    val siteItems: MutableLiveData<List<SiteItem>> = _siteItems


    fun setLoading(loading: Boolean) {
        _loadingState.postValue(loading)
    }

    /**
     * Open the specified URL
     *
     * @param url URL to open
     */
    fun openUrl(url: String) {
        _navigationEvents.postValue(NavigationEvent.OpenUrl(url))
    }

    /**
     * Open default website - General site
     */
    override fun openDefaultSite() {
        openUrl("https://www.google.com/")
    }

    /**
     * Emit the close event
     */
    override fun onClose() {
        _navigationEvents.postValue(NavigationEvent.Close)
    }

    /**
     * Navigation event sealed class
     */
    sealed class NavigationEvent {
        /**
         * OpenUrl is a class so that each event carries its own url. Close carries no data and is
         * a single instance.
         */
        class OpenUrl(val url: String) : NavigationEvent()
        object Close : NavigationEvent()
    }
}

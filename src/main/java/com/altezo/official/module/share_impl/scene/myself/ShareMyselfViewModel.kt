/*
 * Backs a share bottom sheet by holding the share items, title, URI and source, and exposing
 * loading and dismiss flags as LiveData. Most sheet settings come from the ShareSheetSpec
 * defaults. The share URI is built from the banner view, so getBannerViewFunction must be assigned
 * before shareUri is first read. The tracking payload is parsed from bundleLiveData and reported
 * in initData, so the bundle must be set before then.
 */
package com.altezo.official.module.share_impl.scene.myself

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import buriedpointtracker.BuriedPointReporter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import sharedata.ShareConfig
import sharedata.ShareSource
import sharepanel.ParentViewModel
import sharepanel.ShareBannerHost
import sharepanel.ShareSheetSpec

class ShareMyselfViewModel : PageViewModel(), ShareBannerHost, ShareSheetSpec, ParentViewModel, ShareMyselfContract {

    override var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    val dataSource = ShareMyselfDataSource()

    override val loadingState = MutableLiveData(false)
    override val dismissState = MutableLiveData(false)

    /**
     * Starts as the same LiveData object as dismissState; dismiss() swaps it to loadingState, so
     * observers that kept the old reference still see dismissState.
     */
    override var visibilityState: MutableLiveData<Boolean> = dismissState

    /**
     * Items are built once, when the view model is constructed.
     */
    override val shareItems = MutableLiveData(dataSource.buildItems())

    override val fragmentClass: Class<out Fragment>
        get() = ShareSheetSpec.DefaultImpls.fragmentClass(this)

    override val arguments: Bundle?
        get() = ShareSheetSpec.DefaultImpls.arguments(this)

    override val navigationTargets: Pair<Pair<Class<out Fragment>, Bundle?>, Pair<Class<out Fragment>, Bundle?>>
        get() = ShareSheetSpec.DefaultImpls.navigationTargets(this)

    override val shareText: String?
        get() = ShareSheetSpec.DefaultImpls.shareText(this)

    override val shareSubtitle: String?
        get() = ShareSheetSpec.DefaultImpls.shareSubtitle(this)

    override val fallbackFragmentClass: Class<out Fragment>
        get() = ShareSheetSpec.DefaultImpls.fallbackFragmentClass(this)

    override val extras: Bundle?
        get() = ShareSheetSpec.DefaultImpls.extras(this)

    override fun shouldShowBanner(): Boolean {
        return ShareSheetSpec.DefaultImpls.shouldShowBanner(this)
    }

    override fun isCancelable(): Boolean {
        return ShareSheetSpec.DefaultImpls.isCancelable(this)
    }

    private val shareConfigLazy = lazy { ShareConfig() }

    override val shareConfig: ShareConfig
        get() = shareConfigLazy.value

    /**
     * Reading shareConfig here forces the lazy config during construction rather than on first
     * use.
     */
    override val title: String = shareConfig.title

    private val description: String = shareConfig.description

    lateinit var getBannerViewFunction: () -> View

    /**
     * Built on the first read of shareUri and cached; that read throws
     * UninitializedPropertyAccessException if getBannerViewFunction is not yet assigned.
     */
    private val shareUriLazy = lazy { dataSource.buildUri(getBannerViewFunction()) }

    override val shareUri: Uri
        get() = shareUriLazy.value

    private val shareSourceLazy = lazy { ShareSource() }

    override val shareSource: ShareSource
        get() = shareSourceLazy.value

    override fun initData() {
        BuriedPointReporter.report(buriedPointTransmit)
    }

    /**
     * Yields null when bundleLiveData has no value at first access, and that result is cached, so
     * a bundle set later is never parsed.
     */
    private val buriedPointLazy = lazy {
        bundleLiveData.value?.let {
            BuriedPointTransmitParser.parse(it)
        }
    }

    override val buriedPointTransmit: IBuriedPointTransmit?
        get() = buriedPointLazy.value

    override fun dismiss() {
        visibilityState = loadingState
        // Hide the bottom sheet
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    fun setDismissed() {
        // LiveData.setValue must be called on the main thread.
        dismissState.setValue(true)
    }
}

/*
 * Holds the fragment class the container should show. It also exposes a bundle rebuilt from the
 * buried-point data in the page bundle. That bundle is computed once, on first read of `bundle`,
 * from `bundleLiveData`'s value at that moment. Later changes to `bundleLiveData` are not
 * reflected.
 */
package com.tornero.altezo.official.main.container

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser

class MainContainerViewModel : PageViewModel() {
    val fragmentClassLiveData = MutableLiveData<Class<out Fragment>>()

    val tagKey: String = "MainTabFragmentRealClass|#|RealTag"

    // Bundle rebuilt from the buried-point transmit carried by the page bundle, if any.
    private val bundleLazy: Lazy<Bundle?> = lazy {
        // If no page bundle has been set yet, the cached result is null.
        val bundleBase = bundleLiveData.value as Bundle?
        var resultBundle : Bundle? = null

        bundleBase?.let { bundle ->
            resultBundle = BuriedPointTransmitParser.fromBundle(bundle)?.run {
                // If `fromBundle` finds nothing, `run` is skipped and the result stays null.
                BuriedPointTransmitParser.toBundle(this)
            }
        }
        resultBundle
    }

    val bundle: Bundle? get() = bundleLazy.value
}

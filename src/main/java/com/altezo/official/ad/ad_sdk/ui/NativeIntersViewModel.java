/*
 * Declares nothing of its own; all of its behaviour comes from PageViewModel.
 */
package com.altezo.official.ad.ad_sdk.ui;

import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class NativeIntersViewModel extends PageViewModel {

}

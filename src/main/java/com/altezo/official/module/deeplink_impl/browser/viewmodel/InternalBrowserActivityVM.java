/*
 * Adds nothing to PageViewModel: a final subclass with no members, so all behavior comes from the
 * base class.
 */
package com.altezo.official.module.deeplink_impl.browser.viewmodel;

import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class InternalBrowserActivityVM extends PageViewModel {
}

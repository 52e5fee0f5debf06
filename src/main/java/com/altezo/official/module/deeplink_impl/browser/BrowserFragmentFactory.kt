package com.altezo.official.module.deeplink_impl.browser

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Makes the in-app browser's page for a url. */
object BrowserFragmentFactory {

    fun create(url: String, from: String): Fragment = InternalBrowserFragment().apply {
        arguments = bundleOf(InternalBrowserFragment.KEY_URL to url, InternalBrowserFragment.KEY_FROM to from)
    }
}

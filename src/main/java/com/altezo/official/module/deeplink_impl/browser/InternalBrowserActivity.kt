/*
 * Hosts a browser fragment for a URL passed in intent extras. start checks the URL and packs it
 * together with an optional source tag. onCreate reads both back, builds the fragment through
 * BrowserFragmentFactory and adds it to the container taken from the data binding. The binding is
 * held through AutoClearedValue, and onClose finishes the activity.
 */
package com.altezo.official.module.deeplink_impl.browser

import ada.ActivityInternalBrowserBinding
import add.CloseListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.ad.ad_interface.AdCallback
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.module.deeplink_impl.browser.viewmodel.InternalBrowserActivityVM
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R

class InternalBrowserActivity : MVVMActivity<InternalBrowserActivityVM>(), CloseListener, AdCallback,
    ActivityContract,
    ActivityCallback {
    companion object {
        /**
         * Throws IllegalArgumentException for an empty URL before any intent is built. When from
         * is null, the from extra is left out, so getFromSource falls back to its default.
         */
        fun start(context: Context, url: String, from: String?) {
            if (url.isEmpty()) {
                throw IllegalArgumentException("Cannot start InternalBrowserActivity with empty url")
            }

            val intent = Intent(context, InternalBrowserActivity::class.java).apply {
                putExtra("init_url", url)
                if (from != null) {
                    putExtra("from", from)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun createMainViewModel(): MainViewModel {
        return viewModel
    }

    /**
     * Throws when init_url is absent, for example when the activity is launched without going
     * through start.
     */
    private fun getInitUrl(): String {
        return intent.getStringExtra("init_url")
            ?: throw IllegalArgumentException("Cannot open InternalBrowserActivity without argument[init_url]")
    }

    private fun getFromSource(): String {
        // 未传入来源时使用默认来源
        return intent.getStringExtra("from") ?: "internal_browser_activity"
    }

    val viewModel: InternalBrowserActivityVM
        get() = getViewModel(InternalBrowserActivityVM::class.java)

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_internal_browser, 145)
    }

    private var binding by AutoClearedValue(
        ActivityInternalBrowserBinding::class, this,
        onBinding = {
            executePendingBindings()
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned before the savedInstanceState check, so it is also set when the
        // activity is recreated.
        binding = dataBinding as ActivityInternalBrowserBinding

        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it again would stack a duplicate.
        if (savedInstanceState != null) return

        val fragment = BrowserFragmentFactory.create(getInitUrl(), getFromSource())

        // The fragment is added to the back stack under its class simple name, which is also the
        // tag it is added with.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_enter,
                R.animator.fragment_exit,
                R.animator.fragment_enter,
                R.animator.fragment_exit
            )
            .add(
                binding.insideWebViewFragmentContainer.id,
                fragment,
                fragment::class.java.simpleName
            )
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
    }

    override fun onClose() {
        finish()
    }
}

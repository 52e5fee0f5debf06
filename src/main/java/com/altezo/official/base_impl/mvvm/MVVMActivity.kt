/*
 * Base activity that hosts a page view model of type VM and sets the page up in a fixed order in
 * onCreate: view model, public event observation, data binding, then the onPageCreate hook. Every
 * configuration applied to it first passes through AppConstants.adjustConfiguration, and assets
 * are read from the resources built that way. Extras from a new intent go to the view model, and
 * regaining window focus dispatches an ActivityFocus event.
 */
package com.altezo.official.base_impl.mvvm

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import aql.ViewModelProviderDelegate
import com.altezo.official.module.app_interface.AppConstants
import fd.EventDispatcher
import fd.EventType

abstract class MVVMActivity<VM : PageViewModel> : AppCompatActivity(), ViewModelHost<VM> {

    override lateinit var vm: VM
    override lateinit var dataBinding: ViewDataBinding

    override val activityViewModelProvider: ViewModelProvider by ViewModelProviderDelegate(this)
    override val currentPageViewModelProvider: ViewModelProvider by ViewModelProviderDelegate(this)

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        // An empty Configuration is applied right after the base context is attached, so the
        // adjusted override is set before any resources are requested; Android rejects an override
        // configuration once resources exist.
        applyOverrideConfiguration(Configuration())
    }

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val configuration = AppConstants.adjustConfiguration(newConfig)
        super.applyOverrideConfiguration(configuration)
    }

    // Assets always come from the resources built with the override configuration.
    override fun getAssets(): AssetManager = resources.assets

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the other setup steps, which come from the host contract and can depend on
        // the view model being ready.
        initViewModel()
        initPublicEventsObserve(this, supportFragmentManager, this)
        initDataBinding(this)
        onPageCreate()
    }

    /**
     * Empty hook that subclasses override; it runs last in onCreate.
     */
    override fun onPageCreate() = Unit

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // vm is lateinit, so this relies on onCreate having run its setup first.
        vm.handleIntentExtras(intent?.extras)
    }

    override fun getShowDialogFragmentManager() = supportFragmentManager

    override fun bundleProvider(): Bundle? = intent?.extras

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Only gaining focus is reported; losing focus dispatches nothing.
            EventDispatcher.dispatch(EventType.ActivityFocus, this)
        }
    }

}

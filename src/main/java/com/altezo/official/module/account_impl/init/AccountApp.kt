/*
 * Sets up the account module when the application starts. initApp first runs the default
 * AppInitializer behaviour and reports a settings debug value. It then collects dex-load results
 * in GlobalScope, so the collection is tied to no component lifecycle, and tells the shared
 * AppViewModel about each successful load. Last, it registers an AccountInitCallback with the app
 * callback registry. getCallConfig and attachContext only forward to the interface defaults.
 */
package com.altezo.official.module.account_impl.init

import android.app.Application
import android.content.Context

import aur.AppHolder

import appmodel.AppViewModel

import com.altezo.official.buried_point_interface.SettingsDebugItem
import com.altezo.official.extractor.host.host_interface.ShareMyselfDataSource
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

import logging.AppLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import vmprovider.IAppViewModelProviderWrapper

class AccountApp : IBusinessAppInitializer {
    override fun getCallConfig(): AppCallConfig {
        return super.getCallConfig()
    }

    override fun attachContext(context: Context) {
        super.attachContext(context)
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        SettingsDebugItem.report("ytbl", "-1")
        // only successful dex loads are passed on
        ShareMyselfDataSource.dexLoadResultAsFlow()
            .filter { it }
            .onEach { dexLoaded ->
                AppLogger.tag("account").debug("AccountApp: dexLoadResultAsFlow onEach: $dexLoaded")
                // The flowOn below makes this body run on Main. AppViewModel is looked up again
                // through the provider on every successful load rather than held in a field.
                IAppViewModelProviderWrapper.getInstance().getProvider().get(AppViewModel::class.java)
                    .onDexLoaded()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)

        AppHolder.AppCallbackRegistry.register(AccountInitCallback())
    }

}

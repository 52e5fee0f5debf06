/*
 * Registers a SearchBarAppCallback with AppCallbackRegistry during app initialization, after the
 * interface's default initApp runs.
 */
package com.altezo.official.module.search_impl.search_bar

import android.app.Application
import aur.AppHolder.AppCallbackRegistry
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class SearchBarApp : IBusinessAppInitializer {
    override fun initApp(app: Application) {
        super.initApp(app)
        AppCallbackRegistry.register(SearchBarAppCallback())
    }
}

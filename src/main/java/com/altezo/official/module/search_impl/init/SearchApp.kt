/*
 * Hooks the search module into app startup by keeping the interface's default initializer info and
 * context handling, then registering SearchAppCallback with AppHolder's callback registry once the
 * default initApp has run.
 */
package com.altezo.official.module.search_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class SearchApp : IBusinessAppInitializer {
    override fun getInitializerInfo(): AppCallConfig {
        return super.getInitializerInfo()
    }

    override fun attachContext(context: Context) {
        super.attachContext(context)
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        AppHolder.AppCallbackRegistry.register(SearchAppCallback)
    }
}

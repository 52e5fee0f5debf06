/*
 * Startup hook that runs the base initialization, then the core initializer, then the extractor
 * initializer, always in that order.
 */
package com.altezo.official.extractor.host.host_interface.init

import android.app.Application
import com.altezo.official.modularization.appcall.IComponentsAppInitializer
import yb.CoreInitializer
import yb.ExtractorInitializer

class HostApp: IComponentsAppInitializer {
    override fun initApp(app: Application) {
        super.initApp(app)
        CoreInitializer.initialize()
        ExtractorInitializer.initialize()
    }
}

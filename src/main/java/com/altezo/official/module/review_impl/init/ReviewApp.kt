/*
 * Plugs the review module into app startup as an IBusinessAppInitializer, handing config,
 * application init and context attachment to the interface's default implementations.
 */
package com.altezo.official.module.review_impl.init

import android.app.Application
import android.content.Context
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

internal class ReviewApp : IBusinessAppInitializer {

    override fun getConfig(): AppCallConfig = super.getConfig()

    override fun initApp(
        app: Application
    ) = super.initApp(app)

    override fun attachContext(
        context: Context?
    ) = super.attachContext(context)
}

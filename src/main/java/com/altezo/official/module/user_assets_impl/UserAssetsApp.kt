/*
 * Hooks the user-assets module into app start-up through IBusinessAppInitializer, with each
 * override only calling the interface's default behaviour.
 */
package com.altezo.official.module.user_assets_impl

import android.app.Application
import android.content.Context
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class UserAssetsApp : IBusinessAppInitializer {

    override fun getAppInfo(): AppCallConfig =
        super.getAppInfo()

    override fun initApp(app: Application) {
        super.initApp(app)
    }

    override fun initContext(context: Context?) {
        super.initContext(context)
    }

}

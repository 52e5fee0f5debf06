/*
 * Sets up the risk module at app startup. initApp stores the Application in the companion, where
 * other code reads it as RiskApp.app, and then registers three callbacks with AppCallbackRegistry.
 */
package com.altezo.official.module.risk_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder.AppCallbackRegistry
import ako.AppCallbackProvider
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class RiskApp : IBusinessAppInitializer {


  companion object {
    /**
     * Assigned only in initApp, so reading it before initApp runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: Application
      private set

  }


  override fun getConfig(): AppCallConfig {
    return super.getConfig()
  }

  override fun attachContext(context: Context) {
    super.attachContext(context)
  }

  override fun initApp(app: Application) {
    super.initApp(app)

    Companion.app = app
    AppCallbackRegistry.register(AppCallbackProvider.create())
    AppCallbackRegistry.register(RiskAppCallback())
    AppCallbackRegistry.register(SettingsDebugItem())
  }


}

/*
 * Keeps the Application passed to initApp in a module-wide static field so other module code can
 * read it after startup.
 */
package com.altezo.official.module.detail_common.init

import android.app.Application

import com.altezo.official.modularization.appcall.IBusinessAppInitializer

/**
 * Detail Common 模块的 IBusinessAppInitializer 实现
 * 提供 Application 引用
 */
class DetailApp : IBusinessAppInitializer {

    companion object {
        /**
         * Only initApp can assign this, and reading it before initApp runs throws.
         */
        lateinit var app: Application
            private set
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        Companion.app = app
    }

}

/*
 * Registers the BubbleAppCallback object with the AppHolder callback registry when the business
 * app initializes.
 */
package com.altezo.official.modulle.bubble_impl

import android.app.Application

import aur.AppHolder

import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class BubbleApp : IBusinessAppInitializer {

    override fun initApp(app: Application) {
        super.initApp(app)

        AppHolder.AppCallbackRegistry.register(BubbleAppCallback)
    }
}

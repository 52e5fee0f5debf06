/*
 * Supplies ReviewApp from startClass as this module's AppInitializer; each call creates a new
 * ReviewApp instance.
 */
package com.altezo.official.module.review_impl

import app.startup.ModuleInitializer
import com.altezo.official.modularization.appcall.AppInitializer
import com.altezo.official.module.review_impl.init.ReviewApp

/** Starts its module through ReviewApp. */
class ReviewInitializer : ModuleInitializer() {
    override fun startClass(): AppInitializer = ReviewApp()
}

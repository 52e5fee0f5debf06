/*
 * Names BubbleApp as the class its module starts with; startClass returns a new instance on each
 * call.
 */
package com.altezo.official.modulle.bubble_impl.init

import app.startup.ModuleInitializer
import com.altezo.official.modulle.bubble_impl.BubbleApp

/** Starts its module through BubbleApp. */
class BubbleInitializer : ModuleInitializer() {
    override fun startClass() = BubbleApp()
}

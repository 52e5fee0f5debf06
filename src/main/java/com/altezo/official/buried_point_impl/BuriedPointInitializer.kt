/*
 * Supplies its module's start class: each startClass call builds a new BuriedPointApp.
 */
package com.altezo.official.buried_point_impl

import app.startup.ModuleInitializer
import com.altezo.official.buried_point_impl.init.BuriedPointApp

/** Starts its module through BuriedPointApp. */
class BuriedPointInitializer : ModuleInitializer() {
    override fun startClass() = BuriedPointApp()
}

/*
 * Gives the floating-ball module FloatingBallApp, from the init package, as its start class,
 * returning a new instance on each call.
 */
package com.altezo.official.modulle.floating_ball_impl

import app.startup.ModuleInitializer
import com.altezo.official.modulle.floating_ball_impl.init.FloatingBallApp

/** Starts its module through FloatingBallApp. */
class FloatingBallInitializer : ModuleInitializer() {
    override fun startClass() = FloatingBallApp()
}

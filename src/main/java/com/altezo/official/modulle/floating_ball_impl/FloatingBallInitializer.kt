package com.altezo.official.modulle.floating_ball_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, FloatingBallApp, comes in with that module. */
class FloatingBallInitializer : ModuleInitializer()

package com.altezo.official.module.push_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, PushApp, comes in with that module. */
class PushInitializer : ModuleInitializer()

package com.altezo.official.module.pure_enjoy_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class PureEnjoyInitializer : ModuleInitializer()

package com.altezo.official.pure_enjoy_data_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class PureEnjoyInitializer : ModuleInitializer()

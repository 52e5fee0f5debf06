package com.altezo.official.module.not_interested_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class NotInterestedInitializer : ModuleInitializer()

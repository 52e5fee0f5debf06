package com.altezo.official.module.followus_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class FollowUsInitializer : ModuleInitializer()

package com.altezo.official.module.like_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class LikeInitializer : ModuleInitializer()

package com.altezo.official.module.share_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, ShareApp, comes in with that module. */
class ShareInitializer : ModuleInitializer()

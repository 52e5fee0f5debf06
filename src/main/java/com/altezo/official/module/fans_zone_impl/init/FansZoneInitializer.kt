package com.altezo.official.module.fans_zone_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, FollowUsApp, comes in with that module. */
class FansZoneInitializer : ModuleInitializer()

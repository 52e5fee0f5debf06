package com.altezo.official.module.fans_zone_impl.init

import app.startup.ModuleInitializer

/** Starts its module through FollowUsApp. */
class FansZoneInitializer : ModuleInitializer() {
    override fun startClass() = FollowUsApp()
}

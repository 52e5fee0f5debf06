package com.altezo.official.module.detail_common.init

import app.startup.ModuleInitializer

/** Starts its module through DetailApp. */
class DetailCommonInitializer : ModuleInitializer() {
    override fun startClass() = DetailApp()
}

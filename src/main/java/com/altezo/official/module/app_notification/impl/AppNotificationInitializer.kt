package com.altezo.official.module.app_notification.impl

import app.startup.ModuleInitializer

/** Starts its module through AppNotificationApp. */
class AppNotificationInitializer : ModuleInitializer() {
    override fun startClass() = AppNotificationApp()
}

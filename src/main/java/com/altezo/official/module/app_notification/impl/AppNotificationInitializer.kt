package com.altezo.official.module.app_notification.impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, AppNotificationApp, comes in with that module. */
class AppNotificationInitializer : ModuleInitializer()

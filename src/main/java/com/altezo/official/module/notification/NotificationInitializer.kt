package com.altezo.official.module.notification

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class NotificationInitializer : ModuleInitializer()

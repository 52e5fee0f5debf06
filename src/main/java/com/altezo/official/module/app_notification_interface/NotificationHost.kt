package com.altezo.official.module.app_notification_interface

/** Marks the activity that app notifications open into. */
interface NotificationHost

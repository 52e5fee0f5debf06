package com.altezo.official.module.app_notification_interface

import java.io.Serializable

/** A page opened from an in-app notification: its title. */
interface AppNotificationListener {
    fun getTitle(): CharSequence
}

/** What a notification points at, as the pages it opens take it. */
class SettingsDebugItem {

    /** A comment notification: the video's address, and the [targetId] of its [targetType] ("comment"). */
    class Notification(private val videoUrl: String, private val targetId: String, private val targetType: String) : Serializable {
        fun videoUrl() = videoUrl
        fun targetId() = targetId
        fun targetType() = targetType
    }
}

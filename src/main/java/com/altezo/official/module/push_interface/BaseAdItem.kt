package com.altezo.official.module.push_interface

/** The push module's helper. */
object BaseAdItem {
    private val helper = PushHelper()

    fun getPushHelper() = helper
}

/** Sends pushes of each kind through the push layer, as if they were received (debug page). */
class PushHelper internal constructor() {

    private fun send(type: String, channel: String, title: String) = PushInterfaceProvider.instance.service.deliver(
        PushInterfaceProvider.instance.payload(mapOf("title" to title, "content" to "Sent from the debug page", "type" to type, "channel_id" to channel))
    )

    fun sendTest() = send("home", PushService.DEFAULT_CHANNEL, "Test push")
    fun sendAlert() = send("trending", "alert", "Alert push")
    fun sendSilent() = send("home", "silent", "Silent push")
    fun sendReminder() = send("subscription", "reminder", "Reminder push")
}

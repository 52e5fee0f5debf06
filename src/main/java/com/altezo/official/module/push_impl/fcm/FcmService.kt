/*
 * Receives Firebase Cloud Messaging traffic and records each message's id, type, raw data, body id
 * and send time. It then passes the data map, converted to a payload by PushInterfaceProvider, to
 * that provider's service for delivery.
 */
package com.altezo.official.module.push_impl.fcm

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.altezo.official.module.apm_interface.ApmViewTracker
import com.altezo.official.module.push_interface.PushInterfaceProvider
import org.json.JSONObject

class FcmService : FirebaseMessagingService() {

    /**
     * Tracking runs before the superclass dispatches the intent.
     */
    override fun handleIntent(intent: Intent) {
        ApmViewTracker.instance.track()
        super.handleIntent(intent)
    }

    /**
     * New registration tokens are ignored here.
     */
    override fun onNewToken(token: String) = Unit

    override fun onMessageReceived(message: RemoteMessage) {
        ApmViewTracker.instance.track()
        val data = message.data
        val bodyStr = data["body"]
        // If the "body" entry is missing or is not valid JSON, json is null. The recorded body
        // then falls back to "". When the JSON parses, only its "id" field is recorded.
        val json = bodyStr?.runCatching {
            JSONObject(this)
        }?.getOrNull()

        // record message
        FcmMessageRecorder.record(
            id = message.messageId ?: "",
            type = message.messageType ?: "",
            original = message.data.toString(),
            body = json?.optString("id") ?: "",
            sentTime = message.sentTime.toString(),
        )

        PushInterfaceProvider.instance.service.deliver(PushInterfaceProvider.instance.payload(data))
    }
}

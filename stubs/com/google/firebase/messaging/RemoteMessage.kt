// Stand-in for Firebase Cloud Messaging's received message (Firebase is not served here): the
// intent extras as Firebase lays them out, its own keys apart from the message's data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    /** The message's data: every extra that is not one of Firebase's own. */
    val data: Map<String, String> by lazy {
        bundle.keySet().filter { !it.startsWith("google.") && it != "from" && it != "message_type" && it != "collapse_key" }
            .associateWith { bundle.get(it)?.toString() ?: "" }
    }

    val messageId: String? get() = bundle.getString("google.message_id")

    val messageType: String? get() = bundle.getString("message_type")

    val sentTime: Long get() = bundle.get("google.sent_time")?.toString()?.toLongOrNull() ?: 0L
}

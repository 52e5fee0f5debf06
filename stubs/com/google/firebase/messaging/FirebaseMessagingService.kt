// Stand-in for Firebase Cloud Messaging's service base (Firebase is not served here): a message
// the system hands the service as an intent is read as Firebase lays it out and passed on, off
// the main thread, one at a time, as Firebase does.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        executor.execute {
            if (intent != null) handleIntent(intent)
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    /** A new token (action NEW_TOKEN, extra "token") or a received message. */
    open fun handleIntent(intent: Intent) {
        if (intent.action == ACTION_NEW_TOKEN) {
            onNewToken(intent.getStringExtra("token") ?: "")
        } else {
            onMessageReceived(RemoteMessage(intent.extras ?: android.os.Bundle()))
        }
    }

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}

package com.altezo.official.module.push_interface

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import aur.AppHolder
import com.tornero.altezo.official.R
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/** The push layer: the service that delivers messages, and how a received message reads as one. */
class PushInterfaceProvider private constructor() {

    val service = PushService()

    /**
     * The message a push's data carries: each field from the data, or else from its JSON "body";
     * "jump_url" names what a tap opens.
     */
    fun payload(data: Map<String, String>): NotificationMessage {
        val body = data["body"]?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
        fun field(key: String) = data[key]?.takeIf { it.isNotEmpty() } ?: body.optString(key)
        return NotificationMessage().apply {
            title = field("title")
            content = field("content")
            imageUrl = field("image")
            jumpUrl = field("jump_url")
            type = field("type")
            channelId = field("channel_id")
            extra = data["body"] ?: ""
        }
    }

    companion object {
        @JvmField
        val instance = PushInterfaceProvider()
    }
}

/**
 * Shows push messages as notifications. A tap opens the message's jump URL, or else the app page
 * its type names (app://<type>), through the app's deep-link page.
 */
class PushService internal constructor() {

    private val ids = AtomicInteger(System.currentTimeMillis().toInt())

    fun deliver(message: NotificationMessage) {
        val context: Context = AppHolder.getContext()
        val channel = message.channelId.ifEmpty { DEFAULT_CHANNEL }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channel) == null) {
            manager.createNotificationChannel(
                NotificationChannel(channel, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val id = ids.getAndIncrement()
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.s8)
            .setContentTitle(message.title)
            .setContentText(message.content)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, tapIntent(context, message), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(id, notification)
    }

    private fun tapIntent(context: Context, message: NotificationMessage): Intent {
        val target = message.jumpUrl.ifEmpty { message.type.takeIf { it.isNotEmpty() }?.let { "$APP_SCHEME://$it" } }
            ?: return context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        return Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        const val DEFAULT_CHANNEL = "push"
        /** The scheme of the app's own deep links. */
        const val APP_SCHEME = "altezo"
    }
}

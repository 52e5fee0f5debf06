/*
 * Builds the notification for a foreground service from the caller's custom views and tap intent.
 * On Android 8 and later, it first makes sure a low-importance channel exists.
 */
package com.altezo.official.module.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.tornero.altezo.official.R

/** The notification a foreground service of the app shows: its views, silent, kept until the service stops. */
object ForegroundNotification {

    private const val CHANNEL = "foreground"

    fun build(views: RemoteViews, context: Context, contentIntent: PendingIntent): Notification {
        // Channels exist only from API 26; below that, NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(NotificationManager::class.java)
            // The channel is created only once; IMPORTANCE_LOW makes it silent.
            if (manager.getNotificationChannel(CHANNEL) == null) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.search_bar_channel), NotificationManager.IMPORTANCE_LOW))
            }
        }
        // Ongoing keeps the user from swiping it away, and only-alert-once stops updates with the
        // same id from alerting again.
        return NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(views)
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }
}

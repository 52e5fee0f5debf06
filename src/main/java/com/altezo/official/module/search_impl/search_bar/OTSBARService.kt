/*
 * Runs a foreground service whose notification is a custom search bar built from RemoteViews.
 * onCreate builds the layout once, with a hint, three bitmaps and two click targets. Both targets
 * open the main screen, each with different extras, and onCreate then posts the notification.
 * onStartCommand posts the same notification again on every start and, on API 26 and above, passes
 * the intent to ForegroundServiceStarter. The views and the root PendingIntent are kept in fields
 * so that later starts reuse them, and onDestroy takes the notification down.
 */
package com.altezo.official.module.search_impl.search_bar

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.app_interface.AppIntentFactory
import com.altezo.official.module.notification.ForegroundNotification
import com.tornero.altezo.official.R
import exception.FilterParamException
import foreground.ForegroundServiceStarter
import foreground.ServiceTracker
import image.ImageLoader
import logging.AppLogger
import util.ResourceUtils

class OTSBARService : Service() {

    private lateinit var remoteViews: RemoteViews

    private lateinit var rootPendingIntent: PendingIntent


    override fun onCreate() {
        super.onCreate()
        AppLogger.tag("SearchBarService").debug("onCreate")
        // Above API 30 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        val pendingFlags = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val mainIntent = AppIntentFactory.createMainIntent(this)
            .apply {
                putExtra("key_open_search", true)
                putExtra(
                    "data_buried_point_params",
                    BuriedPointTransmitFactory.create(
                        "quick_search",
                        "quick_search"
                    )
                )
            }
        // Request code 1002 differs from the settings intent's 1003. Extras do not make
        // PendingIntents distinct, so a shared code would let one overwrite the other's extras.
        rootPendingIntent =
            PendingIntent.getActivity(
                this@OTSBARService,
                1002,
                mainIntent,
                pendingFlags
            )
        val rv = RemoteViews(packageName, R.layout.uv)
        rv.setTextViewText(R.id.tvSearchHint, ResourceUtils.getString(R.string.az2))
        // Each image is set only if loading returns a drawable; otherwise that view keeps what the
        // layout defines.
        ImageLoader.loadDrawable(this, R.mipmap.ic_launcher)?.let {
            val bitmap = it.toBitmap()
            bitmap?.let { rv.setImageViewBitmap(R.id.ivAppIcon, bitmap) }
        }
        ImageLoader.loadDrawable(this, R.drawable.aru)?.let {
            val bitmap = it.toBitmap()
            bitmap?.let { rv.setImageViewBitmap(R.id.ivSearchIcon, bitmap) }
        }
        ImageLoader.loadDrawable(this, R.drawable.arm)?.let {
            val bitmap = it.toBitmap()
            bitmap?.let { rv.setImageViewBitmap(R.id.ivMore, bitmap) }
        }
        rv.setOnClickPendingIntent(R.id.layoutRoot, rootPendingIntent)
        val settingMainIntent = AppIntentFactory.createMainIntent(this)
            .apply {
                putExtra("key_open_search_bar_setting", true)
                putExtra(
                    "data_buried_point_params",
                    BuriedPointTransmitFactory.create(
                        "quick_search",
                        "quick_search"
                    )
                )
            }
        rv.setOnClickPendingIntent(
            R.id.ivMore,
            PendingIntent.getActivity(
                this@OTSBARService, 1003,
                settingMainIntent,
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        )

        remoteViews = rv
        // A failure to enter the foreground is wrapped and logged rather than thrown, so creation
        // still finishes and the service is tracked.
        try {
            startForeground(
                123,
                ForegroundNotification.build(remoteViews, this, rootPendingIntent),
            )
        } catch (e: Exception) {
            AppLogger.tag(javaClass.name).error(FilterParamException(e))
        }
        ServiceTracker.track(javaClass.name)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.tag("SearchBarService").debug("onStartCommand - action: %s", intent?.action)
        try {
            // onCreate always runs before this, so remoteViews and rootPendingIntent are already
            // initialized here.
            startForeground(
                123,
                ForegroundNotification.build(remoteViews, this, rootPendingIntent),
            )
        } catch (e: Exception) {
            AppLogger.tag(javaClass.name).error(FilterParamException(e))
        }
        ServiceTracker.track(javaClass.name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundServiceStarter.start(intent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.info("stopForeground, service: %s", this::class.java)
        // Passing true also removes the notification.
        stopForeground(true)
    }
}

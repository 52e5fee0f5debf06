package com.altezo.official.module.push_impl

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import appcallback.AppCallback
import com.altezo.official.module.push_impl.worker.YtbMessageWorker
import com.altezo.official.module.push_impl.worker.YtbTrendingWorker

/** Once the app has started, starts WorkManager and schedules the periodic message and trending workers. */
class PushRegistrationListener : AppCallback {

    override fun onAppCreated(app: Application) {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        YtbMessageWorker.schedulePeriodicWork()
        YtbTrendingWorker.schedulePeriodicWork("app_start")
    }
}

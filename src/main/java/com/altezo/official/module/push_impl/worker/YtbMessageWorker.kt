/*
 * Defines a periodic WorkManager job that refreshes a message registry each time it runs. The
 * companion object holds one registry and one scheduler that are shared in the process. The
 * registry's listener refreshes the scheduler whenever onSchedule fires. schedulePeriodicWork
 * cancels the existing job, then enqueues unique work named YtbMessageWorker that runs only when a
 * network connection is available.
 */
package com.altezo.official.module.push_impl.worker

import ajq.MessageConfig
import ajs.MessageScheduler
import ajw.ScheduleListener
import ajw.Scheduler
import ajz.MessageRegistry
import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import logging.AppLogger
import com.altezo.official.module.push_impl.PushApp
import java.util.concurrent.TimeUnit

class YtbMessageWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * startRegistration returns true in every case, so each run reports success.
     */
    override fun doWork(): Result {
        AppLogger.tag("YtbMessageWorker").i("star work")
        startRegistration()
        return Result.success()
    }

    companion object {

        private val messageRegistry = MessageRegistry()
        private val messageScheduler: Scheduler = MessageScheduler()

        private val listener: ScheduleListener = object : ScheduleListener {
            override fun onSchedule() {
                messageScheduler.refresh()
            }

            override fun onCancel() = Unit
        }

        /**
         * The listener is attached when the companion object is first loaded. A scheduling
         * callback from the registry therefore refreshes the scheduler.
         */
        init {
            messageRegistry.addListener(listener)
        }

        fun schedulePeriodicWork() {
            cancelWork()
            // The interval in minutes is converted to milliseconds. For example, 30 minutes gives
            // 30 * 60 * 1000 = 1,800,000 ms. WorkManager does not run periodic work more often
            // than every 15 minutes.
            val intervalTimeMillis =
                MessageConfig().intervalMinutes * 60 * 1000L
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder().build()
            val request = PeriodicWorkRequest.Builder(
                YtbMessageWorker::class.java,
                intervalTimeMillis,
                TimeUnit.MILLISECONDS
            )
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag("YtbMessageRequest")
                .build()
            // With REPLACE, any existing job of this unique name is replaced by the new request.
            // The no-argument getInstance requires WorkManager to be initialized already.
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                "YtbMessageWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
        }

        fun cancelWork() {
            val application = PushApp.app
            if (application != null) {
                WorkManager.getInstance(application!!).cancelUniqueWork(
                    "YtbMessageWorker"
                )
            }
        }

        fun refreshMessageRegistry() {
            // Passes true, unlike the no-argument refresh made on each worker run.
            messageRegistry.refresh(true)
        }

        fun refreshMessageSchedule() {
            // Passes true, unlike the no-argument refresh made by the registry listener.
            messageScheduler.refresh(true)
        }

        private fun startRegistration(): Boolean {
            this.messageRegistry.refresh()
            return true
        }
    }
}

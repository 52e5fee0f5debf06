/*
 * Defines a periodic WorkManager job for trending content. Each run stores a "scene" string from
 * its input data with SceneTracker, then refreshes a shared trending registry. The registry's
 * listener refreshes a shared trending scheduler on onSchedule. schedulePeriodicWork cancels the
 * existing job and enqueues a unique job named ProducerLooperManager. That job requires a network
 * connection and carries the scene.
 */
package com.altezo.official.module.push_impl.worker

import ajq.TrendingConfig
import ajr.TrendingScheduler
import ajw.ScheduleListener
import ajw.Scheduler
import ajy.TrendingRegistry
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
import com.altezo.official.module.push_impl.SceneTracker
import java.util.concurrent.TimeUnit

class YtbTrendingWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        AppLogger.tag("YtbTrendingWorker").i("star work")
        // The scene comes from the "scene" key written by schedulePeriodicWork. If the key is
        // absent, an empty string is used.
        val scene = inputData.getString("scene") ?: ""
        SceneTracker.setScene(scene)
        // startRegistration returns true in every case, so this branch always yields success.
        return if (startRegistration()) Result.success() else Result.failure()
    }

    companion object {

        private val trendingRegistry = TrendingRegistry()
        private val trendingScheduler: Scheduler = TrendingScheduler()

        private val listener: ScheduleListener = object : ScheduleListener {
            override fun onSchedule() {
                trendingScheduler.refresh()
            }

            override fun onCancel() = Unit
        }

        /**
         * Attaching the listener here ties scheduler refreshes to registry callbacks from the
         * first use of the companion object.
         */
        init {
            trendingRegistry.addListener(listener)
        }

        fun refreshTrendingSchedule() {
            trendingScheduler.refresh(true)
        }

        fun refreshTrendingRegistry() {
            trendingRegistry.refresh(true)
        }

        /**
         * Calling this again with another scene replaces the earlier job, so only the latest scene
         * reaches doWork.
         */
        fun schedulePeriodicWork(scene: String) {
            cancelWork()
            // For example, a 60-minute interval becomes 3,600,000 ms. WorkManager treats 15
            // minutes as the smallest periodic interval.
            val intervalTimeMillis =
                TrendingConfig().trendingIntervalMinutes * 60 * 1000L
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder().run {
                putString("scene", scene)
                build()
            }
            val request = PeriodicWorkRequest.Builder(
                YtbTrendingWorker::class.java,
                intervalTimeMillis,
                TimeUnit.MILLISECONDS,
            )
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag("NTMessageWorker")
                .build()
            // The unique name "ProducerLooperManager" is the same one cancelWork uses. The two
            // must stay equal for cancellation to reach this job.
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                "ProducerLooperManager",
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
        }

        fun cancelWork() {
            val application = PushApp.app
            if (application != null) {
                WorkManager.getInstance(application!!).cancelUniqueWork(
                    "ProducerLooperManager"
                )
            }
        }

        private fun startRegistration(): Boolean {
            // Unlike refreshTrendingRegistry, this calls refresh without an argument.
            this.trendingRegistry.refresh()
            return true
        }
    }
}

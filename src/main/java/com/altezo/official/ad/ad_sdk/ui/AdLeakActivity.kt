/*
 * Opens a blank activity that finishes at once and hands itself to a caller-supplied callback, so
 * code without an activity can get one. start stores the callback in the companion and launches
 * the page. onCreate records the instance, runs and clears the callback, then finishes. The
 * companion fields are shared state, so the callback is run by the next instance created.
 */
package com.altezo.official.ad.ad_sdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import logging.AppLogger

class AdLeakActivity : AppCompatActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppLogger.tag("AdLeakActivity").log("enter empty page")
        // Set before the callback runs so getActivityContext returns this instance during the
        // callback.
        currentActivity = this
        pendingCallback?.invoke(this)
        // Cleared so a recreated instance does not run the same callback a second time.
        pendingCallback = null
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps an older instance from wiping the record of a newer one.
        if (currentActivity === this) currentActivity = null
    }

    companion object {
        private var pendingCallback: ((AppCompatActivity) -> Unit)? = null
        private var currentActivity: AppCompatActivity? = null

        fun getCurrentActivity(): AppCompatActivity? {
            return currentActivity
        }

        fun setPendingCallback(callback: ((AppCompatActivity) -> Unit)?) {
            pendingCallback = callback
        }

        fun getActivityContext(): AppCompatActivity? {
            AppLogger.tag("AdLeakActivity").log("getActivityContext:${getCurrentActivity()}")
            return getCurrentActivity()
        }

        /**
         * While a recorded page is not yet finishing, the new callback is dropped, not queued.
         */
        fun start(context: Context, callback: (AppCompatActivity) -> Unit) {
            // 空白页已存在时不再重复启动
            if (getCurrentActivity()?.isFinishing == false) {
                AppLogger.tag("AdLeakActivity").log("ad empty page has exist")
                return
            }

            setPendingCallback(callback)
            val intent = Intent(context, AdLeakActivity::class.java)
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

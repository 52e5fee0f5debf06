package com.altezo.official.ad

import android.os.Looper
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import appinit.AppHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torrono.sdk.SdkExecutors
import com.torrono.sdk.report.StatisticsDataBase
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** Waits for the ad layer's work off the main thread (its SDK worker, image loading) and reads what it recorded. */
object AdTestSupport {

    /** Runs the main looper, and lets other threads work, until [done] holds (or about 5 s pass), or a moment. */
    fun settle(done: (() -> Boolean)? = null) {
        repeat(if (done == null) 10 else 250) {
            SdkExecutors.executor.submit { }.get(5, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            if (done?.invoke() == true) return
            Thread.sleep(20)
        }
    }

    /** The ad events in the event cache (log_flat.db), oldest first. */
    fun events(error: Boolean = false): List<JsonObject> =
        SdkExecutors.executor.submit<List<JsonObject>> {
            StatisticsDataBase.getInstance().getLocalCacheDao().getAll(error).map { JsonParser.parseString(it.dataJson).asJsonObject }
        }.get(5, TimeUnit.SECONDS)

    fun events(event: String, unit: String): List<JsonObject> =
        events().filter { it.get("event")?.asString == event && it.get("unitid")?.asString == unit }

    /** Stores the remote config's "ad" section, as a config fetch would, and loads it. */
    fun adConfig(json: String) {
        AppHelper.getInitExecutor().execute { ConfigDatabase.instance.getConfigDao().insert(SectionEntity("ad", json, 1L)) }
        ConfigInitializer.initialize("test")
        val done = java.util.concurrent.FutureTask { }
        AppHelper.getInitExecutor().execute(done)
        done.get(5, TimeUnit.SECONDS)
    }
}

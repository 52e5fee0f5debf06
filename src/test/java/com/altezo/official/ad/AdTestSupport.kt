package com.altezo.official.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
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

/** A test of ad pages: the pages it opens are closed after it, and each test starts Glide afresh. */
abstract class AdPagesTest {

    protected val app = RuntimeEnvironment.getApplication()
    protected val opened = mutableListOf<ActivityController<*>>()

    /** Glide keeps the Application of the test that first used it. */
    @Before
    fun freshGlide() = Glide.tearDown()

    @After
    fun close() {
        opened.reversed().forEach { runCatching { it.destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun <T : Activity> controller(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup()

    protected fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = controller(type, intent).get()
}

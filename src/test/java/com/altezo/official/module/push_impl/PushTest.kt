/*
 * Drives push handling end to end under Robolectric: a receive intent is handed to FcmService, and
 * the test polls the push database and the shadow NotificationManager until the stored row and the
 * posted notification appear. It then follows the notification's content intent through
 * OTDLActivity into MainActivity and checks the player fragment's arguments. A second test checks
 * where a message with only a type and title leads. A third checks that the message worker is
 * enqueued at start, seeds a config section, runs the worker once through YtbMessageWorkerRun, and
 * reads back what it stored and showed. The main activity controller is the only state kept
 * between steps, and it is destroyed after each test.
 */
package com.altezo.official.module.push_impl

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.module.deeplink_impl.OTDLActivity
import com.altezo.official.module.push_impl.data.db.NTMessageDatabase
import com.altezo.official.module.push_impl.data.db.PushMsgDatabase
import com.altezo.official.module.push_impl.fcm.FcmService
import com.altezo.official.player.PlayerFragment
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import appinit.AppHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** Push messages as the system hands them to the app, and the periodic message worker. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by the test that opens the main page; it stays null elsewhere, so close skips the
     * destroy.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // Destroying and then idling the main looper runs the teardown work the activity posted
        // before the next test starts.
        main?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 10 seconds and returns the first non-null value that passes ok. Each read
     * runs on a new thread, off the test thread. Between tries it idles the main looper so posted
     * work can go on, then sleeps 50 ms. If time runs out it throws an AssertionError that names
     * what.
     */
    private fun <T> waitFor(what: String, read: () -> T?, ok: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Each read has its own 10-second limit, so a read that hangs throws a
            // TimeoutException instead of blocking the loop.
            val value = FutureTask { read() }.also { Thread(it).start() }.get(10, TimeUnit.SECONDS)
            if (value != null && ok(value)) return value
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The shadow keeps every notification posted in this test, so the tests use single() to also
     * check that no extra one was posted.
     */
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The activity the system starts for a tap on the notification's content. */
    private fun tap(notification: android.app.Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun aReceivedMessageIsStoredAndItsNotificationOpensTheVideo() {
        // The extras take the shape the push service uses on delivery: a message id and sent time
        // plus data keys, with a JSON body that carries id, content and jump_url.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m-1")
            .putExtra("google.sent_time", "1700000000000")
            .putExtra("type", "video")
            .putExtra("title", "New video")
            .putExtra("body", """{"id":"vid42","content":"Watch it now","jump_url":"https://www.altezo.invalid/watch?v=vid42"}""")
        // Delivers the intent as start id 1; the service's results are then awaited rather than
        // assumed to be in place.
        Robolectric.buildService(FcmService::class.java, message).create().startCommand(0, 1)

        // Filtering on the message id counts only the row for this message.
        val stored = waitFor("the stored message", { PushMsgDatabase.instance.pushMsgDao().getAll().filter { it.messageId == "m-1" } }) { it.isNotEmpty() }
        // The stored video id comes from the id field inside the body JSON.
        assertEquals("vid42", stored.single().videoId)

        val notification = waitFor("the notification", { notifications() }) { it.isNotEmpty() }.single()
        // The title comes from the title extra, and the text comes from the body's content field.
        assertEquals("New video", shadowOf(notification).contentTitle)
        assertEquals("Watch it now", shadowOf(notification).contentText)

        // The tap opens the deep-link page, which opens the main page playing the video.
        val tapIntent = tap(notification)
        // Resolving through the package manager checks that the manifest's intent filters route
        // the tap to the deep-link page.
        val target = app.packageManager.resolveActivity(tapIntent, 0)!!.activityInfo.name
        assertEquals(OTDLActivity::class.java.name, target)
        // Setting the class name makes the intent explicit, so the controller starts the resolved
        // activity.
        val deepLink = Robolectric.buildActivity(OTDLActivity::class.java, tapIntent.setClassName(app, target)).setup().get()
        // The deep-link page hands off and finishes during setup.
        assertTrue(deepLink.isFinishing)
        val opened = shadowOf(deepLink).nextStartedActivity
        // The main page is started with the exact intent the deep-link page started.
        main = Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        main!!.get().onWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        val player = main!!.get().supportFragmentManager.findFragmentById(R.id.fragment_player_holder)
        assertTrue(player is PlayerFragment)
        // The video id reaches the player as its play_queue_key argument.
        assertEquals("vid42", player!!.requireArguments().getString("play_queue_key"))
    }

    @Test
    fun aMessageWithoutBodyOrLinkIsStoredAndOpensTheTabItsTypeNames() {
        // No body and no sent time: only the id, type and title are given.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m-2").putExtra("type", "trending").putExtra("title", "Trending now")
        Robolectric.buildService(FcmService::class.java, message).create().startCommand(0, 1)
        // Requiring exactly one row also checks that the message was stored only once.
        waitFor("the stored message", { PushMsgDatabase.instance.pushMsgDao().getAll().filter { it.messageId == "m-2" } }) { it.size == 1 }
        val tapIntent = tap(waitFor("the notification", { notifications() }) { it.isNotEmpty() }.single())
        // With no jump_url, the tap data is the app's scheme followed by the type, so type
        // trending gives the trending route.
        assertEquals("altezo://trending", tapIntent.dataString)
    }

    @Test
    fun theMessageWorkerIsScheduledAtStartAndItsRunStoresAndShowsTheConfiguredMessages() {
        // Nothing in this test enqueues the work, so the enqueued entry comes from app start.
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("YtbMessageWorker").get(10, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)

        // The insert runs on the init executor and the test waits for it, so the row is written
        // before initialize reads it.
        FutureTask {
            // n1 has no start_time; n2 starts one hour (3,600,000 ms) from now.
            ConfigDatabase.instance.getConfigDao().insert(SectionEntity("push",
                """{"messages":[{"id":"n1","title":"Hello","desc":"From the config","action":"home"},
                   {"id":"n2","title":"Later","start_time":${System.currentTimeMillis() + 3_600_000}}]}""", 0L))
        }.also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        ConfigInitializer.initialize("app")
        // Waiting on an empty task queued after initialize gives the init executor's earlier tasks
        // their turn before the worker runs.
        FutureTask { }.also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)

        val worker = YtbMessageWorkerRun.run(app)
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker)
        val stored = waitFor("the stored messages", { NTMessageDatabase.instance.messageDao().getAll().associate { it.messageId to it.status } }) { it.size >= 2 }
        // n1 is due now and is stored with status 1; n2 is due later and is stored with status 0,
        // and only n1 is posted.
        assertEquals(1, stored["n1"])
        assertEquals(0, stored["n2"])
        val shown = notifications().single()
        assertEquals("Hello", shadowOf(shown).contentTitle)
        // The message's action "home" becomes the tap intent's data.
        assertEquals("altezo://home", tap(shown).dataString)
    }
}

/** Runs one periodic run of the message worker, as WorkManager does, off the main thread. */
private object YtbMessageWorkerRun {
    /**
     * Builds WorkerParameters by hand: a new id, empty input, the tag YtbMessageRequest, run
     * attempt 1 and generation 0, with one single-thread executor as both background and task
     * executor. The progress and foreground updaters return futures that are never set.
     */
    fun run(context: Context): androidx.work.ListenableWorker.Result {
        val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
        val params = androidx.work.WorkerParameters(
            java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, listOf("YtbMessageRequest"),
            androidx.work.WorkerParameters.RuntimeExtras(), 1, 0, executor,
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor),
            androidx.work.WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() },
            { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() }
        )
        // The default factory creates the worker from its class name; the !! fails if it cannot.
        val worker = androidx.work.WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, com.altezo.official.module.push_impl.worker.YtbMessageWorker::class.java.name, params)!!
        // Runs doWork synchronously on the worker's own executor and waits up to 10 seconds for
        // its Result.
        return FutureTask { (worker as androidx.work.Worker).doWork() }.also { executor.execute(it) }.get(10, TimeUnit.SECONDS)
    }
}

/*
 * Checks under Robolectric that starting the application brings up the analytics, crash, channel
 * and host modules. It also checks that the crash callback logs a crash and passes it on to
 * whatever default uncaught-exception handler was set before the callback was made. The first test
 * only reads global registries and flags after Robolectric has created the application. The second
 * test swaps the process-wide default handler and restores it in finally.
 */
package com.altezo.official.startup

import aur.AppHolder.AppCallbackRegistry
import callbacks.BuriedPointLifecycleCallback
import callbacks.SettingsDebugItem
import callbacks.ShareMyselfDataSource
import com.altezo.official.buried_point_impl.init.BuriedPointApp
import com.altezo.official.channel.v2_interface.ChannelV2Interface
import com.altezo.official.crash_report_impl.CrashReportCallback
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import tracker.BuriedPointTracker
import yb.CoreInitializer
import yb.ExtractorInitializer

@RunWith(RobolectricTestRunner::class)
class ModuleStartTest {

    @Test
    fun theAnalyticsCrashChannelAndHostModulesStartWithTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // The analytics module must hold the very application instance Robolectric created.
        assertSame(app, BuriedPointApp.application)
        // Lookups are by callback interface; a non-empty list means at least one module registered
        // an implementation at startup.
        assertTrue(AppCallbackRegistry.getCallbacks(SettingsDebugItem::class.java).isNotEmpty())
        assertTrue(AppCallbackRegistry.getCallbacks(BuriedPointLifecycleCallback::class.java).isNotEmpty())
        assertTrue(AppCallbackRegistry.getCallbacks(ShareMyselfDataSource::class.java).isNotEmpty())
        assertTrue(BuriedPointTracker.instance.started)
        assertTrue(AppCallbackRegistry.getCallbacks(CrashReportCallback::class.java).isNotEmpty())
        assertTrue(ChannelV2Interface.instance.started)
        assertTrue(CoreInitializer.ready && ExtractorInitializer.ready)
    }

    @Test
    fun aCrashIsLoggedAndPassedOnToTheHandlerBefore() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        var passedOn: Throwable? = null
        // Installed before CrashReportCallback is constructed, so this recording handler is the
        // one the callback finds and passes crashes on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn = e }
        try {
            // Constructing the callback is expected to install its own default handler, which the
            // next lines call directly.
            CrashReportCallback()
            val crash = IllegalStateException("crash")
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            assertSame(crash, passedOn)
            // ShadowLog keeps the throwable of each log call; the identity check looks for a log
            // of this exact exception.
            assertTrue(ShadowLog.getLogs().any { it.throwable === crash })
        } finally {
            // Restored even when an assertion fails, so other tests keep the process's original
            // handler.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}

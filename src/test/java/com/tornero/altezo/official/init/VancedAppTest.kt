/*
 * Checks under Robolectric what the application sets up at start. It covers the app reference, at
 * least one registered callback per interface, the player's notification icon and the context
 * handed to ContextHolder. It also covers the HTTP client's default connection specs and DNS, and
 * the vector drawable limit on low-RAM devices. Each test reads global state after the application
 * is created; the last one flips the shadow ActivityManager's low-RAM flag.
 */
package com.tornero.altezo.official.init

import android.app.ActivityManager
import aur.AppHolder.AppCallbackRegistry
import callbacks.DefaultAppCallback
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import config.VectorDrawableConfigFunc
import connection.DEFAULT_CONNECTION_SPECS
import dns.DnsFix
import httpclient.HttpClientProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VancedAppTest {

    @Test
    fun theAppIsSetUpAtStart() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, VancedApp.app)
        // Passing type.name as the message names the interface that had no registration when the
        // check fails.
        for (type in listOf(DefaultAppCallback::class.java, ShareLinkHandler::class.java, SettingsDebugItem::class.java,
                ShareMyselfDataSource::class.java, InitAppCallback::class.java, BaseAdItem::class.java)) {
            assertTrue(type.name, AppCallbackRegistry.getCallbacks(type).isNotEmpty())
        }
        assertEquals(R.drawable.s8, PlayerSdk.config!!.notificationIcon)
        // The context is handed over off the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for up to 5 seconds, so a slow handover fails at the assertion below
        // instead of hanging.
        while (ContextHolder.context !== app && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertSame(app, ContextHolder.context)
    }

    @Test
    fun clientsGetTheDefaultSpecsAndTheDnsFixWhenNoApmPlayerBuilderIsThere() {
        RuntimeEnvironment.getApplication()
        // A plain builder is expected to carry DEFAULT_CONNECTION_SPECS and the DnsFix singleton,
        // compared by identity.
        val client = HttpClientProvider.newBuilder().build()
        assertEquals(DEFAULT_CONNECTION_SPECS, client.connectionSpecs)
        assertSame(DnsFix.INSTANCE, client.dns)
    }

    @Test
    fun vectorDrawablesAreLimitedOnLowRamDevicesOnly() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        // Robolectric's ActivityManager does not report a low-RAM device by default, so the limit
        // starts off; after the flag is set, a new VectorDrawableConfigFunc reports it on.
        assertFalse(VectorDrawableConfigFunc().limitVectorDrawableSize())
        shadowOf(manager).setIsLowRamDevice(true)
        assertTrue(VectorDrawableConfigFunc().limitVectorDrawableSize())
    }
}

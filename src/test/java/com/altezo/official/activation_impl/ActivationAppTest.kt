/*
 * Checks under Robolectric that starting the application sets up the activation module: its config
 * is present, BaseAdItem callbacks are registered, the debug settings item has started and the
 * last launch is recorded as "app".
 */
package com.altezo.official.activation_impl

import aur.AppHolder.AppCallbackRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingsDebugItem
import tracking.LaunchTracker

@RunWith(RobolectricTestRunner::class)
class ActivationAppTest {

    @Test
    fun theActivationModuleIsConfiguredAtStart() {
        RuntimeEnvironment.getApplication()
        assertNotNull(AppConstants.getInstance().config)
        assertTrue(AppCallbackRegistry.getCallbacks(BaseAdItem::class.java).isNotEmpty())
        assertTrue(SettingsDebugItem.started)
        assertEquals("app", LaunchTracker.lastLaunch)
    }
}

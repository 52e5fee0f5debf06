/*
 * Checks, under Robolectric, that the app's start sets up the network and config modules and
 * registers a ConfigAppCallback. It also checks that the config store keeps one row per section
 * key and that initialize loads stored sections into what getSection returns. Store calls go
 * through onInitThread, which queues each block on the init executor and blocks for its result.
 * That way each call runs after any start-up work already queued there.
 */
package com.altezo.official.config_impl

import appinit.AppHelper
import aur.AppHolder
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigApp
import com.altezo.official.config_impl.init.ConfigAppCallback
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.network_impl.init.NetworkApp
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigModuleTest {

    /** Runs [block] on the init executor, after the work queued before it, and returns its result. */
    private fun <T> onInitThread(block: () -> T): T {
        // FutureTask lets the caller wait for the block's value. An exception thrown inside comes
        // back from get as an ExecutionException, and a block still running after ten seconds
        // fails the test with a TimeoutException.
        val task = FutureTask(block)
        AppHelper.getInitExecutor().execute(task)
        return task.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun theAppsStartRunsTheNetworkAndConfigModules() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, NetworkApp.getAppContext())
        assertSame(app, ConfigApp.context)
        assertSame(app, ConfigApp.app)
        assertTrue(AppHolder.AppCallbackRegistry.getCallbacks(ConfigAppCallback::class.java).isNotEmpty())
    }

    @Test
    fun theConfigStoreReplacesTheSectionStoredUnderTheSameKey() {
        val dao = ConfigDatabase.instance.getConfigDao()
        onInitThread { dao.insert(SectionEntity("ad", "{\"v\":1}", 1L)) }
        assertEquals(SectionEntity("ad", "{\"v\":1}", 1L), onInitThread { dao.getSection("ad") })
        onInitThread { dao.insert(SectionEntity("ad", "{\"v\":2}", 2L)) }
        // The store may hold other sections, so only the "ad" rows are compared. A single row
        // holding v2 shows the second insert replaced the first instead of adding a row.
        assertEquals(listOf(SectionEntity("ad", "{\"v\":2}", 2L)), onInitThread { dao.getAll() }.filter { it.sectionKey == "ad" })
        assertEquals(null, onInitThread { dao.getSection("none") })
    }

    @Test
    fun initializeLoadsTheCachedSections() {
        onInitThread { ConfigDatabase.instance.getConfigDao().insert(SectionEntity("player", "{\"pip\":true}", 3L)) }
        ConfigInitializer.initialize("app")
        // An empty block queued after initialize returns only once the work initialize put on the
        // init executor before it has run, so the section is read after loading.
        onInitThread { }
        assertEquals("{\"pip\":true}", ConfigInitializer.getSection("player"))
    }
}

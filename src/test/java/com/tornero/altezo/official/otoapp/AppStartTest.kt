/*
 * Checks app start-up under Robolectric in three ways. First, that the application object finishes
 * starting and registers itself. Second, that the initializer registry runs each listed
 * initializer once, with its dependencies ahead of it, and rejects a cycle. Third, that a module
 * initializer calls whichever variant of the start class's methods is overridden. The registry
 * tests swap in a fresh registry as the shared instance and restore the real one after each test.
 * Each Recording initializer appends its simple class name to the shared ran list, which
 * runRegistry clears before calling the delegate's afterOnCreate.
 */
package com.tornero.altezo.official.otoapp

import android.app.Application
import android.content.Context
import app.startup.Initializer
import app.startup.InitializerRegistry
import aur.AppHolder.AppCallbackRegistry
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.base_impl.init.SettingsDebugItem
import com.altezo.official.modularization.appcall.AppInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        /**
         * The registry is given classes rather than instances, so the order of runs is collected
         * in this companion list, shared across tests and cleared by runRegistry.
         */
        val ran = mutableListOf<String>()
    }

    /**
     * Base for the test initializers: create records the runtime subclass's simple name, and
     * dependencies returns whatever the subclass passed to the constructor.
     */
    open class Recording(private val deps: List<Class<out Initializer<*>>> = emptyList()) : Initializer<Unit> {
        override fun create(context: Context) {
            ran += javaClass.simpleName
        }

        override fun dependencies(): List<Class<out Initializer<*>>> = deps
    }

    class A : Recording()
    /**
     * B depends on C, then A, so both must have run before B does.
     */
    class B : Recording(listOf(C::class.java, A::class.java))
    class C : Recording()
    /**
     * Loop1 and Loop2 name each other, forming a two-step cycle.
     */
    class Loop1 : Recording(listOf(Loop2::class.java))
    class Loop2 : Recording(listOf(Loop1::class.java))

    /**
     * Read when the test instance is built, before any test replaces it, so restore puts back the
     * instance the application itself uses.
     */
    private val real = InitializerRegistry.InstanceHolder.INSTANCE

    @After
    fun restore() {
        InitializerRegistry.InstanceHolder.INSTANCE = real
    }

    private fun runRegistry(vararg classes: Class<*>) {
        // The new registry's default class list is emptied first so that only the classes given
        // here run; duplicates are added as given, leaving the registry to skip them.
        InitializerRegistry.InstanceHolder.INSTANCE = InitializerRegistry().apply {
            initializerClasses.items.clear()
            classes.forEach { initializerClasses.add(it) }
        }
        ran.clear()
        AlteZoAppDelegate(RuntimeEnvironment.getApplication() as AlteZoApp).afterOnCreate()
    }

    @Test
    fun theApplicationRunsTheRegistryAndIsReady() {
        val app = RuntimeEnvironment.getApplication() as AlteZoApp
        assertTrue(app.isReady)
        assertTrue(AlteZoApp.ready)
        assertSame(app, AlteZoApp.getInstance())
        assertSame(app, BaseApp.app)
        assertTrue(SettingsDebugItem in AppCallbackRegistry.getCallbacks(SettingsDebugItem::class.java))
        assertEquals(app.packageName, app.applicationContext.packageName)
    }

    @Test
    fun initializersRunOnceInRegistryOrderWithDependenciesFirst() {
        // Order A, B, C, A: A runs; B needs C and A, so C runs while A is skipped as done; then B
        // runs; the later C and A are already done, giving A, C, B.
        runRegistry(A::class.java, B::class.java, C::class.java, A::class.java)
        assertEquals(listOf("A", "C", "B"), ran)
    }

    @Test(expected = IllegalStateException::class)
    fun aDependencyCycleIsAnError() {
        // Loop1 needs Loop2, which needs Loop1 again; the expected IllegalStateException is the
        // pass condition.
        runRegistry(Loop1::class.java)
    }

    @Test
    fun startClassesRunWhicheverVariantTheyOverride() {
        val calls = mutableListOf<String>()
        val app = RuntimeEnvironment.getApplication() as Application
        val starts = listOf(
            object : AppInitializer {
                override fun attachContext(context: Context?) { calls += "attachContext" }
                override fun initApp(app: Application) { calls += "initApp" }
            },
            object : AppInitializer {
                override fun attachBaseContext(context: Context?) { calls += "attachBaseContext" }
                override fun initialize(app: Application) { calls += "initialize" }
            },
            object : AppInitializer {
                override fun initContext(context: Context?) { calls += "initContext" }
                override fun onAppCreate(app: Application) { calls += "onAppCreate" }
            }
        )
        // Each anonymous ModuleInitializer returns one start object, and create must reach that
        // object's overridden context method and then its application method, whichever names they
        // use.
        for (start in starts) object : app.startup.ModuleInitializer() {
            override fun startClass() = start
        }.create(app)
        assertEquals(
            listOf("attachContext", "initApp", "attachBaseContext", "initialize", "initContext", "onAppCreate"),
            calls
        )
    }
}

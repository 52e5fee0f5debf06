/*
 * Drives start-up in steps the Application calls in order: attachBaseContext records the app and
 * the attach time, beforeOnCreate hands the app to AppHolder, and afterOnCreate runs the
 * initializers, then registers each AppCallback for activity events and tells it the app was
 * created. Package name and preferences lookups go to the app's own providers, and the process
 * name comes from the platform on API 28 and up, else from /proc.
 */
package com.tornero.altezo.official.otoapp

import android.app.Application
import android.content.ComponentCallbacks
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import app.startup.Initializer
import appcallback.AppCallback
import app.startup.InitializerRegistry
import aur.AppHolder
import aur.AppHolder.AppCallbackRegistry
import java.io.File

/**
 * What the Application does, on its behalf: it hands the app to the modules, runs the registered
 * initializers once each, in the registry's order with their dependencies first, and passes
 * configuration and memory events on to the registered callbacks that handle them.
 */
class AlteZoAppDelegate(private val app: AlteZoApp) {

    @Volatile
    private var ready = false

    fun attachBaseContext(base: Context) {
        instance = app
        attachTime = SystemClock.elapsedRealtime()
    }

    fun getPackageName(provider: AlteZoApp.PackageNameProvider): String = provider.packageName2

    fun getSharedPreferences(name: String, mode: Int, provider: AlteZoApp.PreferencesProvider): SharedPreferences =
        provider.getSharedPreferences2(name, mode)

    fun beforeOnCreate() {
        AppHolder.init(app)
    }

    fun afterOnCreate() {
        // done is shared by every root, so an initializer already run as another's dependency is
        // skipped; visiting is new for each root.
        val done = HashSet<Class<*>>()
        for (initializer in InitializerRegistry.getInstance().getInitializerClasses()) {
            run(initializer, done, HashSet())
        }
        for (callback in AppCallbackRegistry.getCallbacks(AppCallback::class.java)) {
            app.registerActivityLifecycleCallbacks(callback)
            callback.onAppCreated(app)
        }
        // Both flags turn true only after every initializer and callback has run, so isReady is
        // false throughout start-up.
        ready = true
        AlteZoApp.ready = true
    }

    /** Runs the initializer after its dependencies, once; a cycle of dependencies is an error. */
    private fun run(type: Class<*>, done: MutableSet<Class<*>>, visiting: MutableSet<Class<*>>) {
        if (type in done) return
        // Example: A needs B and C, and both need D; when C reaches D, D is already done and
        // returns above, so only a type met again before it finished fails here.
        check(visiting.add(type)) { "Initializers depend on each other in a cycle through ${type.name}" }
        // Each initializer needs a no-argument constructor.
        val initializer = type.getDeclaredConstructor().newInstance() as Initializer<*>
        for (dependency in initializer.dependencies()) {
            run(dependency, done, visiting)
        }
        initializer.create(app)
        done += type
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        AppCallbackRegistry.getCallbacks(ComponentCallbacks::class.java).forEach { it.onConfigurationChanged(newConfig) }
    }

    @Suppress("DEPRECATION")
    fun onLowMemory() {
        AppCallbackRegistry.getCallbacks(ComponentCallbacks::class.java).forEach { it.onLowMemory() }
    }

    fun onTrimMemory(level: Int) {
        AppCallbackRegistry.getCallbacks(ComponentCallbacks2::class.java).forEach { it.onTrimMemory(level) }
    }

    fun isReady(): Boolean = ready

    fun getCurrentProcessName(): String? =
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            // cmdline ends in NUL characters, which are trimmed off; a failed read gives null.
            runCatching { File("/proc/self/cmdline").readText().trimEnd('\u0000') }.getOrNull()
        }

    companion object {
        private lateinit var instance: AlteZoApp
        private var attachTime = 0L

        fun getInstance(): AlteZoApp = instance

        /** Milliseconds since the app was attached. */
        fun getElapsedTime(): Long = SystemClock.elapsedRealtime() - attachTime
    }
}

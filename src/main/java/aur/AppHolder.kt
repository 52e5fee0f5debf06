package aur

import android.app.Application
import android.content.Context

/**
 * Holds the Application for code that has no context of its own (the app's start hands it in),
 * and the objects the modules register to take part in app-wide events: app callbacks, tab
 * providers and the like, found again by their type.
 */
object AppHolder {

    private var application: Application? = null

    /** A new Application starts with no registrations. */
    @JvmStatic
    fun init(app: Application) {
        if (application !== app) AppCallbackRegistry.clear()
        application = app
    }

    @JvmStatic
    fun getApplication(): Application =
        application ?: throw IllegalStateException("The Application has not started yet")

    @JvmStatic
    fun getApp(): Application = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun register(callback: Any) = AppCallbackRegistry.register(callback)

    object AppCallbackRegistry {

        private val callbacks = mutableListOf<Any>()

        @JvmStatic
        fun register(callback: Any) {
            synchronized(callbacks) { callbacks += callback }
        }

        @JvmStatic
        fun registerAppCallback(callback: Any) = register(callback)

        internal fun clear() = synchronized(callbacks) { callbacks.clear() }

        /** The registered objects of that type, in the order they were registered. */
        @JvmStatic
        fun <T> getCallbacks(type: Class<T>): List<T> =
            synchronized(callbacks) { callbacks.filterIsInstance(type) }

        @JvmStatic
        fun getApplication(): Application = AppHolder.getApplication()

        @JvmStatic
        fun getApp(): Application = AppHolder.getApplication()

        @JvmStatic
        fun getContext(): Context = AppHolder.getContext()
    }
}

/** The registry, as some modules name it. */
typealias AppCallbackRegistry = AppHolder.AppCallbackRegistry

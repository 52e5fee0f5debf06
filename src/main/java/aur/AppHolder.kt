package aur

import android.app.Application
import android.content.Context

/**
 * Holds the Application for code that has no context of its own; the app's start hands it in.
 */
object AppHolder {

    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun getApplication(): Application =
        application ?: throw IllegalStateException("The Application has not started yet")

    @JvmStatic
    fun getApp(): Application = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()
}

package startup

import android.app.Application

/** The app's startup: keeps the Application for the startup work that runs after it. */
object StartupInitializer {

    lateinit var app: Application
        private set

    @JvmStatic
    fun init(app: Application) {
        this.app = app
    }
}

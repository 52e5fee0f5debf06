package startup

import config.ConfigHolder

/** The start work left until the main page first shows in a process. */
object StartupTasks {

    @JvmStatic
    fun execute() {
        ConfigHolder.countOpen()
    }
}

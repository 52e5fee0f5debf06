/*
 * Keeps one ShareConfig for the whole process, built once and reached through instance.
 */
package share

/** Holds the app's share settings. */
class ShareConfigHolder private constructor() {

    private val config = ShareConfig()

    fun getConfig(): ShareConfig = config

    companion object {
        @JvmStatic
        val instance = ShareConfigHolder()
    }
}

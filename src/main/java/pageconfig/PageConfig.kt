package pageconfig

/** A list page's settings from the remote config. */
interface PageConfig {
    /** Whether the remote config sets up the page. */
    fun isEnabled(): Boolean = false
}

package appconfig

import alp.DebugValue

/** App-wide options set in the config debug page. */
object GeneralSettings {
    private val startPage = DebugValue("start_page", "home")

    fun startPage() = startPage
}

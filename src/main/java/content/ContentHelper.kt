package content

import appsettings.AppSettings

/** The content settings' restricted mode, which keeps comments out of reach. */
object ContentHelper {
    fun isEnabled(): Boolean = AppSettings.primarySwitch().get()
}

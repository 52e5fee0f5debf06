package reporting

import settingsreport.OptionReporter

/** Reports the content switches ("open" or "close"). */
object SwitchReporter {
    fun reportPrimary(value: String) = OptionReporter.report("restricted_mode", value)
    fun reportSecondary(value: String) = OptionReporter.report("personalized", value)
}

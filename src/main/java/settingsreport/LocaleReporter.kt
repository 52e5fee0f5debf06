package settingsreport

/** Reports the language and region a user picks. */
object LocaleReporter {
    fun reportLanguage(value: String) = OptionReporter.report("language", value)
    fun reportRegion(value: String) = OptionReporter.report("region", value)
}

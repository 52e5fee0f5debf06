package reportmodel

/** A reason to report content: its type code and its title. */
data class ReportItem(val type: String, val title: String)

package reporting

/** The content reports' tracker, as the copyright form names it. */
typealias ReportTracker = reportlog.ReportLogger

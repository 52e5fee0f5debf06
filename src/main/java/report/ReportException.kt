package report

/** A failure of a startup report, to be logged. */
class ReportException(cause: Throwable) : RuntimeException(cause)

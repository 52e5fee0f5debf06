package errors

/** The navigation met a page it did not expect. */
class DestinationException(message: String) : IllegalStateException(message)

/** An error caught and logged, not thrown. */
class WrappedException(cause: Throwable) : RuntimeException(cause)

package errors

/** An ad could not be had or shown. */
class AdException(message: String) : Exception(message)

package exception

/** A failure the app reports without stopping: a filter with no search parameter, or a service that could not start. */
class FilterParamException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}

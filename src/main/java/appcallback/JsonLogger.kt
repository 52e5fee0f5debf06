package appcallback

/**
 * A module callback that keeps what a section of the remote config says ([group]); the module
 * registers it with the callback registry beside its app callback.
 */
interface JsonLogger {
    val group: String
}

package adutil

/** Builds an ad request: how long the network may take to answer, in seconds. */
class ShareLinkHandler {
    var timeoutSeconds = 15
        private set

    fun setTimeout(seconds: Int): ShareLinkHandler = apply { timeoutSeconds = seconds }

    fun build(): ShareLinkHandler = this
}

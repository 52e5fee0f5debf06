package share

/** Handles the app's share links, following the share settings it is given at start. */
class ShareLinkHandler private constructor() {

    private var config: ShareConfig? = null

    fun setConfig(config: ShareConfig) {
        this.config = config
    }

    companion object {
        @JvmStatic
        val instance = ShareLinkHandler()
    }
}

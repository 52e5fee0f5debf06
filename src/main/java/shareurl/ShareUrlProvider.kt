package shareurl

/** The link a page is shared with: the page's own link, marked as shared. */
class ShareUrlProvider private constructor() {

    fun resolve(link: String): String = if (link.isEmpty()) link else link + (if ('?' in link) "&" else "?") + "feature=share"

    companion object {
        private val instance = ShareUrlProvider()

        @JvmStatic
        fun get() = instance
    }
}

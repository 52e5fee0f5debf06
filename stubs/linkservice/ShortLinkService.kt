// Stand-in for the short-link service (a server outside this program): it keeps, in the process,
// a short link for each long one it is handed, and answers the same short link for it again.
package linkservice

object ShortLinkService {

    const val BASE = "https://s.altezo.invalid/"

    private val links = linkedMapOf<String, String>()

    /** The short link of [url]; "" for a blank one. */
    fun shorten(url: String): String {
        if (url.isBlank()) return ""
        return synchronized(links) { links.getOrPut(url) { BASE + Integer.toString(links.size + 1, 36) } }
    }

    /** The long link a short one stands for, or null. */
    fun expand(short: String): String? = synchronized(links) { links.entries.firstOrNull { it.value == short }?.key }
}

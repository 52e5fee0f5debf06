package itemcache

import com.altezo.official.base_impl.PageType
import java.util.concurrent.ConcurrentHashMap

/** The videos a page's feed has shown in this process, so that inserted rows do not repeat them. */
class PageItemCache internal constructor(val page: PageType) {
    private val ids = ConcurrentHashMap.newKeySet<String>()

    fun record(id: String) {
        ids += id
    }

    operator fun contains(id: String) = id in ids
}

object ItemCacheProvider {
    private val caches = ConcurrentHashMap<PageType, PageItemCache>()

    @JvmStatic
    fun get(page: PageType): PageItemCache = caches.getOrPut(page) { PageItemCache(page) }

    /** The same cache, under the name the first Trending tab gives it. */
    @JvmStatic
    fun seedFor(page: PageType): PageItemCache = get(page)
}

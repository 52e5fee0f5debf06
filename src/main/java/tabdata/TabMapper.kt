package tabdata

import hometab.HomeTabEntity
import videosite.SiteTab

/**
 * Turns the site's tabs into the top strip's tabs. A null or empty list (nothing cached yet, or a
 * fetch that failed) keeps the tabs mapped last, until [reset].
 */
class TabMapper {

    private var last: List<HomeTabEntity> = emptyList()

    fun map(tabs: List<SiteTab>?): List<HomeTabEntity> {
        if (tabs.isNullOrEmpty()) return last
        last = tabs.map { tab ->
            HomeTabEntity(tab.key, tab.title, tab.type, tab.params, tab.url, tab.cacheKey.ifEmpty { tab.key }, tab.key, tab.dot)
        }
        return last
    }

    fun reset() {
        last = emptyList()
    }
}

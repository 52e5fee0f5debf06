package api

import hometab.HomeTabEntity

/** The Trending page's tab list: each tab once, in the order given, until [reset]. */
class SettingsDebugItem {

    private val tabs = LinkedHashMap<String, HomeTabEntity>()

    fun reset() = tabs.clear()

    /** Adds the new ones of [list] and gives all tabs so far. */
    fun buildTabs(list: List<HomeTabEntity>): List<HomeTabEntity> {
        list.forEach { tabs.putIfAbsent(it.key, it) }
        return tabs.values.toList()
    }
}

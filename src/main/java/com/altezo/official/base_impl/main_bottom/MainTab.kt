package com.altezo.official.base_impl.main_bottom

/**
 * The main screen's bottom tabs, in the order the bar shows them.
 */
enum class MainTab {
    Home, Trending, Search, Subscription, Library, Music, Shorts, Me, Coins, Minimalist;

    /** The route a tab is opened by, e.g. "main_tab/home". */
    fun route(): String = "main_tab/" + name.lowercase()

    /** The tab's place in the bar. */
    fun order(): Int = ordinal

    companion object {
        /** The tab a route opens, or null. */
        @JvmStatic
        fun fromRoute(route: String): MainTab? = values().firstOrNull { it.route() == route }
    }
}

package hometab

/**
 * One tab of the Home or Trending top strip: its key (also its tag), title and kind ("featured",
 * "live", "feed"), the feed parameters and the page URL it shows, its cache key and insertion flag,
 * and whether a red dot marks it as new.
 */
data class HomeTabEntity(
    val key: String,
    val title: String,
    val type: String = TYPE_FEED,
    val params: String = "",
    val url: String = "",
    val cacheKey: String = key,
    val flag: String = key,
    val isShowRedDot: Boolean = false,
) {
    val tabTag: String get() = key

    companion object {
        const val TYPE_FEATURED = "featured"
        const val TYPE_LIVE = "live"
        const val TYPE_FEED = "feed"
    }
}

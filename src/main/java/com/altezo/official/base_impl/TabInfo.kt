package com.altezo.official.base_impl

/**
 * Where a list's rows show: the kind of page, the page and its analytics referrer, the tab's
 * position, key and title, and the tab's flag (its feed or insertion channel).
 */
data class TabInfo(
    val type: Int,
    val page: String,
    val refer: String,
    val position: Int,
    val tabKey: String,
    val tabTitle: String,
    val flag: String,
)

/** A list's place under the names some pages give it. */
typealias FeedConfig = TabInfo
typealias PageConfig = TabInfo

package com.altezo.official.base_impl

/** The app's list pages, by the key their analytics and configs use. */
enum class PageType(val key: String) {
    Home("home"),
    Featured("featured"),
    Trending("trending"),
    TrendingChild("trending_child"),
    TrendingFirst("trending_first"),
    SearchContent("search_content"),
    SearchResult("search_result"),
    Subscription("subscription"),
    Library("library"),
    HistoryInside("history_inside"),
    Shorts("shorts"),
    Music("music"),
    MusicDetail("music_detail"),
    MusicDetailPlaylist("music_detail_playlist"),
    VideoDetailPlaylist("video_detail_playlist"),
    ChannelAbout("channel_about"),
    ChannelChannel("channel_channel"),
    ChannelPlaylist("channel_playlist"),
    ChannelVideo("channel_video"),
    CollectedPlaylist("collected_playlist"),
    CollectedAlbum("collected_album");

    fun key(): String = key

    /** The key, under the other names pages read it by. */
    val value: String get() = key

    val pageName: String get() = key

    fun pageName(): String = key

    fun sourceName(): String = key

    fun getSourceCode(): String = key
    fun typeName(): String = key
    fun getName(): String = key

    /** Analytics parameters of a start on this page. */
    fun toTransmit() = com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory.create(key)

    fun createTransmit() = toTransmit()

    val buriedPointTransmit get() = toTransmit()
}

/** The page types under the name some pages give them. */
typealias AppConstants = PageType

typealias PageCode = PageType

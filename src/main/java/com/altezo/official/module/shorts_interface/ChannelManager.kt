package com.altezo.official.module.shorts_interface

/** The Shorts channel loaded last, kept for the main screen to warm the image cache with. */
object ChannelManager {

    @Volatile
    private var channel: ShortsChannel? = null

    fun getChannelTag(): ShortsChannel? = channel

    fun setChannelTag(channel: ShortsChannel?) {
        this.channel = channel
    }
}

/** A Shorts channel's videos. */
class ShortsChannel(private val videoList: List<ShortsVideo>?) {
    fun getVideoList(): List<ShortsVideo>? = videoList
}

/** A Shorts video, as far as its thumbnail. */
class ShortsVideo(private val thumbUrl: String) {
    fun getThumbUrl(): String = thumbUrl
}

package com.altezo.official.module.play_background_interface

import com.altezo.official.player.PlayerSdk

/** Background play, as the app's pages reach it: the covers its search dialog shows (video ids of the queue playing). */
interface IBackgroundPlay {

    /** The cover of the [index]-th video of the queue, round and round. */
    fun coverAt(index: Int): String

    /** The cover of the video titled [title], or of the one playing. */
    fun coverFor(title: String): String

    companion object : IBackgroundPlay {
        @JvmStatic
        fun getInstance(): IBackgroundPlay = this

        override fun coverAt(index: Int): String {
            val videos = PlayerSdk.playing().value?.streams.orEmpty()
            return if (videos.isEmpty()) "" else videos[index % videos.size].videoId
        }

        override fun coverFor(title: String): String {
            val queue = PlayerSdk.playing().value ?: return ""
            return (queue.streams.firstOrNull { it.title.startsWith(title) } ?: queue.item)?.videoId.orEmpty()
        }
    }
}

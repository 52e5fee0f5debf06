package com.tornero.altezo.official.otoapp.player.background.search

import com.altezo.official.player.PlayerSdk
import videosite.VideoSite

/**
 * The pace of the background-play search dialog: it runs [getTotalDuration] ms, counting the
 * seconds of the search in sections, then shows the video found with its length for
 * [getFinishDelay] ms.
 */
class PlaybackTimer {

    fun getTotalDuration(): Int = 3000

    /** The sections the search counts for [title]: its seconds. */
    fun getSectionCount(title: String): Int = getTotalDuration() / 1000

    fun getFinishDelay(): Long = 800L

    /** The length of the video of the queue titled [title], shown after it. */
    fun getTitleSuffix(title: String): String {
        val item = PlayerSdk.playing().value?.streams?.firstOrNull { it.title == title } ?: return ""
        return VideoSite.video(item.videoId)?.durationText().orEmpty()
    }
}

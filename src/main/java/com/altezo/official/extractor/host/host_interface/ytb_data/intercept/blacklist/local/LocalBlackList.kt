package com.altezo.official.extractor.host.host_interface.ytb_data.intercept.blacklist.local

import videosite.SiteVideo

/** Keeps the videos and channels of the local blacklist out of the lists the site's data fills. */
object LocalBlackList {

    /** The videos neither blacklisted themselves nor of a blacklisted channel; call it off the main thread. */
    fun keep(videos: List<SiteVideo>): List<SiteVideo> {
        val ids = LocalBlackListDatabase.getInstance().getBlackListDao().all().mapTo(HashSet()) { it.id }
        return if (ids.isEmpty()) videos else videos.filter { it.id !in ids && it.channel !in ids }
    }
}

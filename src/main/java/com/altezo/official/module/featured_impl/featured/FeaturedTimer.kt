package com.altezo.official.module.featured_impl.featured

import android.os.SystemClock
import logging.AppLogger

/** Where a featured tab sits: its position and its feed parameters. */
data class PageInfo(val position: Int, val params: String)

/** Times the stages of one load of a featured tab ([phase] "first" or "more") and reports them. */
class FeaturedTimer(private val position: Int, private val params: String, private val phase: String) {

    private var start = 0L
    private var last = 0L
    private val marks = mutableListOf<Pair<String, Long>>()

    fun start() {
        start = SystemClock.elapsedRealtime()
        last = start
    }

    /** Ends the stage [name]. */
    fun mark(name: String) {
        val now = SystemClock.elapsedRealtime()
        marks += name to now - last
        last = now
    }

    fun finish(count: Int? = null) {
        AppLogger.tag("featured").debug("tab $position ($params) $phase: ${SystemClock.elapsedRealtime() - start} ms, items: $count, $marks")
    }
}

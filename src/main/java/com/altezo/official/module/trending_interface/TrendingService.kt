package com.altezo.official.module.trending_interface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the Trending and Home pages to load their tabs again, as after a sign-in change. The
 * last request is kept for a page that starts following later, so a new page loads at once.
 */
object TrendingService {

    private val refreshes = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)

    fun refreshEvents(): Flow<Unit> = refreshes

    fun notifyRefresh() {
        refreshes.tryEmit(Unit)
    }

    /** The same requests, under the names the Home page gives them. */
    fun changes(): Flow<Unit> = refreshEvents()

    fun refresh() = notifyRefresh()
}

typealias TrendingManager = TrendingService

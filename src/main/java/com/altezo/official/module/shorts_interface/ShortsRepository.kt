package com.altezo.official.module.shorts_interface

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Shorts state the rest of the app follows: whether Shorts is active on screen and whether
 * its entry is offered. The Shorts module sets both.
 */
object ShortsRepository {

    @JvmStatic
    val instance: ShortsRepository get() = this

    private val active = MutableStateFlow(false)

    /** Told when another page (a channel opened from comments) comes over Shorts. */
    val changes = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val entry = MutableStateFlow(false)

    fun activeFlow(): MutableStateFlow<Boolean> = active

    fun entryFlow(): MutableStateFlow<Boolean> = entry
}

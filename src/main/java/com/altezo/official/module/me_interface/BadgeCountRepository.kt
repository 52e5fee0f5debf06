package com.altezo.official.module.me_interface

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The count on the Me tab's badge: unread items, -1 for a dot alone, 0 for none. */
object BadgeCountRepository {

    @JvmStatic
    val instance: BadgeCountRepository get() = this

    private val count = MutableStateFlow(0)

    /** The count; whoever counts sets it. */
    fun count(): MutableStateFlow<Int> = count

    fun countFlow(): StateFlow<Int> = count
}

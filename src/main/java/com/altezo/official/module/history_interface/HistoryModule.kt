package com.altezo.official.module.history_interface

import aur.AppHolder.AppCallbackRegistry
import com.xwray.groupie.Item
import kotlinx.coroutines.flow.Flow
import entity.PlaylistVideoDto

/** What the history module offers the other modules; it registers its one implementation at start. */
interface HistoryService {

    /** The Library's history group: [history] (the account's) when given, else the videos played on this device. */
    suspend fun createHistoryGroup(history: List<PlaylistVideoDto>?): Item

    /** The Library's entry to the account's history page. */
    fun createEntryGroup(): Item

    /** Fires when the videos played on this device change. */
    fun changes(): Flow<Unit>
}

/** The history module, as the other modules reach it. */
object HistoryModule : HistoryService {

    private val service: HistoryService
        get() = AppCallbackRegistry.getCallbacks(HistoryService::class.java).firstOrNull()
            ?: throw IllegalStateException("The history module has not started")

    override suspend fun createHistoryGroup(history: List<PlaylistVideoDto>?) = service.createHistoryGroup(history)

    override fun createEntryGroup() = service.createEntryGroup()

    override fun changes() = service.changes()
}

package com.altezo.official.module.upgrade_guide_interface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import upgrade.UpgradeEvent

/** The app-upgrade guide: the pages hear when it shows over them. */
object UpgradeGuideModule {

    /** The pages the guide shows over. */
    enum class UpgradeScene { SEARCH }

    private val events = MutableSharedFlow<UpgradeEvent>(extraBufferCapacity = 4)

    fun upgradeEvents(): Flow<UpgradeEvent> = events
}

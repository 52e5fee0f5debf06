package com.altezo.official.extractor.host.host_interface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The video site's data core, which the app loads as a plug-in: the results of its loads. */
object ShareMyselfDataSource {

    /** Each load's result; the core is part of this program, so it is loaded from the start. */
    fun dexLoadResultAsFlow(): Flow<Boolean> = flowOf(true)
}

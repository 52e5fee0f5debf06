/*
 * Holds search state shared between pages: a replaying event flow, a query text flow and a
 * visibility flow.
 */
package com.altezo.official.module.search_impl

import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.search_impl.search.SearchEvent
import com.altezo.official.module.search_impl.search.SearchKeywordEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class CommonSearchViewModel : PageViewModel() {
    var query: String = ""

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and only the newest event is kept for
     * late collectors.
     */
    private val searchEvents = MutableSharedFlow<SearchEvent>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    fun getSearchEvents(): MutableSharedFlow<SearchEvent> = searchEvents

    fun getLastKeyword(): String {
        // The cache holds at most one event. This returns a keyword only when the latest event is
        // a SearchKeywordEvent, and an empty string otherwise.
        return searchEvents.replayCache
            .filterIsInstance<SearchKeywordEvent>()
            .lastOrNull()
            ?.keyword
            .orEmpty()
    }

    private val queryState = MutableStateFlow("")
    fun getQueryState(): MutableStateFlow<String> = queryState

    private val visibleState = MutableStateFlow(true)
    fun getVisibleState(): MutableStateFlow<Boolean> = visibleState

}

package paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** One page a list's source gave: the response code and the page's rows, or null when it failed. */
class PageResult<T>(val code: Int, val data: List<T>?) {
    val list: List<T>? get() = data

    val items: List<T>? get() = data

    fun code() = code

    fun data() = data
}

/**
 * What a paged list shows: all rows loaded so far, whether the last load was a first page, failed
 * or is still running, and whether more pages follow.
 */
class PageState<T>(
    val items: List<T>,
    val code: Int,
    val isRefresh: Boolean,
    val loading: Boolean,
    val error: Boolean,
    val hasMore: Boolean,
)

/**
 * Loads a list page by page: [mapper] loads the first page (its argument tells whether the user
 * asked for it), [more] the page after the continuation token the source set while it loaded the
 * last one. A list without [more] has one page. Each load's result reaches [flow].
 */
class PagedLoader<T>(
    private val scope: CoroutineScope,
    private val mapper: suspend (Boolean) -> PageResult<T>,
    private val more: (suspend () -> PageResult<T>)? = null,
) {
    private val states = MutableSharedFlow<PageState<T>>(replay = 1, extraBufferCapacity = 8)
    private var items: List<T> = emptyList()
    private var next = ""
    private var job: Job? = null

    /** The list's states, the latest first to a new collector. */
    fun flow(): MutableSharedFlow<PageState<T>> = states

    /** Loads the first page again, in place of a load still running. */
    fun refresh(byUser: Boolean) {
        job?.cancel()
        emit(code = 0, isRefresh = true, loading = true, error = false)
        job = scope.launch {
            next = ""
            val result = mapper(byUser)
            result.list?.let { items = it }
            emit(result.code, isRefresh = true, loading = false, error = result.list == null)
        }
    }

    fun load(byUser: Boolean) = refresh(byUser)

    /** Loads the next page, unless a load runs or no page follows. */
    fun loadMore() {
        val source = more ?: return
        if (job?.isActive == true || !hasMore()) return
        emit(code = 0, isRefresh = false, loading = true, error = false)
        job = scope.launch {
            val result = source()
            result.list?.let { items = items + it }
            emit(result.code, isRefresh = false, loading = false, error = result.list == null)
        }
    }

    /** Forgets the rows and the token; with [notify] an empty list is shown. */
    fun reset(notify: Boolean) {
        job?.cancel()
        items = emptyList()
        next = ""
        if (notify) emit(code = 0, isRefresh = true, loading = false, error = false)
    }

    /** Shows an empty list, or the loaded rows again. */
    fun setEmpty(empty: Boolean) {
        if (empty) items = emptyList()
        emit(code = 0, isRefresh = true, loading = false, error = false)
    }

    fun hasMore(): Boolean = more != null && next.isNotEmpty()

    /** The continuation token of the next page; "" when none follows. Sources name it in several ways. */
    val nextPage: String get() = next

    fun nextPage(): String = next

    fun setNextPage(token: String?) {
        next = token.orEmpty()
    }

    fun updateNextPage(token: String?) = setNextPage(token)

    fun nextPageToken(): String = next

    fun setNextPageToken(token: String?) = setNextPage(token)

    fun updateNextPageToken(token: String?) = setNextPage(token)

    fun token(): String = next

    var token: String
        get() = next
        @JvmName("assignToken") set(value) = setNextPage(value)

    fun setToken(token: String?) = setNextPage(token)

    fun cursor(): String = next

    fun setCursor(token: String?) = setNextPage(token)

    private fun emit(code: Int, isRefresh: Boolean, loading: Boolean, error: Boolean) {
        states.tryEmit(PageState(items, code, isRefresh, loading, error, hasMore()))
    }
}

/*
 * Holds the search toolbar's view state as LiveData the page observes: search icon, keyboard
 * request and visibility, focus, query text and hint. Lifecycle callbacks drive the keyboard:
 * onResume asks for it when the network is available, while onPause and any visible bottom sheet
 * hide it. User actions go to the lazily fetched SearchViewModel, and the icon updateIcon last
 * chose decides whether the filter button opens the filter.
 */
package com.altezo.official.module.search_impl.search.toolbar

import analytics.EventLogger
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import sheet.BottomSheetRepository
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.search_impl.search.SearchViewModel
import com.altezo.official.module.search_impl.search.ShareMyselfDataSource
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import network.NetworkChecker

class SearchToolbarViewModel : PageViewModel() {
    private val searchIconLive = MutableLiveData(R.attr.go)
    /**
     * True only between onResume and onPause; onFocusChanged emits a search event only while it is
     * set.
     */
    private var resumed = false
    /**
     * Null means the keyboard has not been requested yet; onResume fills it only from null, so
     * this class asks for it at most once.
     */
    private val keyboardRequest = MutableLiveData<Boolean?>(null)
    private val keyboardVisible = MutableLiveData<Boolean?>(null)
    private val focused = MutableLiveData(false)
    private val queryLive = MutableLiveData("")
    private val hintLive = MutableLiveData("")

    private val tintColor = R.attr.ck

    private var searchEnabled = true

    private val searchViewModel by lazy {
        getViewModel(SearchViewModel::class.java)
    }

    fun getSearchIconLive(): MutableLiveData<Int> = searchIconLive
    fun getKeyboardRequest(): MutableLiveData<Boolean?> = keyboardRequest
    fun getKeyboardVisible(): MutableLiveData<Boolean?> = keyboardVisible
    fun getFocused(): MutableLiveData<Boolean> = focused
    fun getQueryLive(): MutableLiveData<String> = queryLive
    fun getHintLive(): MutableLiveData<String> = hintLive

    fun getTintColor(): Int = tintColor

    fun setSearchEnabled(enabled: Boolean) {
        searchEnabled = enabled
    }

    fun isSearchEnabled(): Boolean = searchEnabled

    override fun dispose() {
        // Keeps only states whose isVisible is true and hides the keyboard for each one; the
        // collection runs in viewModelScope and stops when that scope is cancelled.
        BottomSheetRepository.stateFlow()
            .mapNotNull {
                if (it.isVisible()) it else null
            }
            .onEach { keyboardVisible.value = false }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (NetworkChecker().isAvailable()) {
            AppLogger.tag("SearchToolbarViewModel").info("autoShowKeyboard")
            // Only null values are filled, so after onPause has set keyboardVisible to false,
            // later resumes do not show the keyboard again.
            if (keyboardRequest.value == null) keyboardRequest.value = true
            if (keyboardVisible.value == null) keyboardVisible.value = true
        }
    }

    override fun onPause() {
        resumed = false
        keyboardVisible.value = false
    }

    fun onFocusChanged(hasFocus: Boolean) {
        AppLogger.tag("SearchToolbarViewModel").info("onFocusChange:$hasFocus: Boolean")
        focused.value = hasFocus
        if (resumed && hasFocus) {
            searchViewModel.searchViewModel.getSearchEvents().tryEmit(ShareMyselfDataSource())
        }
    }

    fun submitSearch() {
        searchViewModel.showLoading()
    }

    fun onFilterClick() {
        // R.attr.ge is the icon updateIcon picks when search is disabled. Because updateIcon posts
        // its value, a click right after that call can still see the previous icon.
        if (searchIconLive.value != R.attr.ge) {
            EventLogger.report(EventLogger.scene("filter"), EventLogger.action("open"))
            keyboardVisible.value = false
            searchViewModel.openFilter()
            return
        }
    }

    private val editorActionListener = TextView.OnEditorActionListener { textView, id, event ->
        if (id == EditorInfo.IME_NULL || id == 3) { // 满足一个即可
            // The search runs once: for the keyboard's action, or the key's press.
            if (event == null || event.action == android.view.KeyEvent.ACTION_DOWN) {
                searchViewModel.performSearch(textView)
            }
        }
        // Returning false leaves the TextView's default handling of the action in place.
        false
    }

    fun getEditorActionListener() = editorActionListener

    fun clearQuery() {
        queryLive.value = ""
    }

    /**
     * For example, updateIcon(true, true) picks R.drawable.ah6, and any call with enabled false
     * picks R.attr.ge whatever hasQuery is.
     */
    fun updateIcon(enabled: Boolean, hasQuery: Boolean) {
        val iconId = if (!enabled) {
            R.attr.ge
        } else if (hasQuery) {
            R.drawable.ah6
        } else {
            R.attr.go
        }
        searchIconLive.postValue(iconId)
    }
}

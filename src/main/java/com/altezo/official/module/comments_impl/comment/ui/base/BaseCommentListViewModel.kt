package com.altezo.official.module.comments_impl.comment.ui.base

import acr.CommentItemState
import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.comments_impl.comment.ui.CommentListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aqo.MainViewModel
import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import toast.ToastHelper
import wx.CommentRow

/**
 * A page of comments or replies: its rows, loaded when a list first shows them, then a page more
 * at a time with the key of the next page. Pages name the loaders in two ways; the defaults hand
 * one to the other.
 */
abstract class BaseCommentListViewModel<T : Any> : ViewModel(), MainViewModel {

    private var loaded = false
    private var loading: Job? = null
    private var pageKey = ""

    private val rows = object : MutableLiveData<List<T>>(), CommentListState.ListenerSource {
        override val listener get() = this@BaseCommentListViewModel as CommentItemState.CommentItemListener

        override fun onActive() {
            if (!loaded) loadInitial()
        }
    }

    fun listItems(): MutableLiveData<List<T>> = rows
    fun listData(): MutableLiveData<List<T>> = rows
    fun items(): MutableLiveData<List<T>> = rows
    fun commentList(): MutableLiveData<List<T>> = rows

    /** The key of the next page ("" at the end); a page may keep it itself. */
    open var pageToken: String
        get() = pageKey
        set(value) {
            pageKey = value
        }

    fun nextPage(): String = pageToken
    fun pageKey(): String = pageKey
    fun nextPageParams(): String = pageKey
    fun updatePageKey(key: String) {
        pageKey = key
    }

    /** The first page; null when it could not be loaded. */
    open suspend fun loadRemote(): List<T>? = loadReplies()
    open suspend fun loadReplies(): List<T>? = loadFirstPage()
    open suspend fun loadFirstPage(): List<T>? = null

    /** The next page; null when there is none. */
    open suspend fun fetchCommentList(): List<T>? = loadMoreReplies()
    open suspend fun loadMoreReplies(): List<T>? = loadNextPage()
    open suspend fun loadNextPage(): List<T>? = loadComments()
    open suspend fun loadComments(): List<T>? = null

    /** Loads the first page again, in place of the rows. */
    fun loadInitial() {
        loaded = true
        loading?.cancel()
        loading = viewModelScope.launch {
            runCatching { loadRemote() }.onFailure { AppLogger.log(it) }.getOrNull()?.let { rows.value = it }
        }
    }

    fun reloadInternal() = loadInitial()

    fun loadFromStart() = loadInitial()

    open fun reload() = loadInitial()

    fun refreshComments() = loadInitial()

    open fun refresh() = loadInitial()

    /** Adds the next page, unless a load is running or there is none. */
    fun loadMore() {
        if (loading?.isActive == true || pageToken.isEmpty()) return
        loading = viewModelScope.launch {
            val more = runCatching { fetchCommentList() }.onFailure { AppLogger.log(it) }.getOrNull() ?: return@launch
            rows.value = rows.value.orEmpty() + more
        }
    }

    fun isLogin(): Boolean = AccountHolder.isLoggedIn()
    fun isAccountLogin(): Boolean = isLogin()

    /** Under another JVM name, so that a page may keep an isLoggedIn property of its own. */
    @JvmName("isLoggedInAccount")
    fun isLoggedIn(): Boolean = isLogin()

    /** The account may like, reply to and change comments here. */
    open fun canInteract(): Boolean = isLogin()

    /** The sort options of the list. */
    open fun sortTypes(): List<CommentRow> = emptyList()

    /** A page closed after a change it asked for; nothing is left to do here. */
    fun onCloseEvent() {}

    fun showToast(resId: Int) = ToastHelper.show(this, resId)
    fun show(resId: Int) = showToast(resId)
}

/*
 * Backs a paged notification list: it loads pages from NotificationRepository with a cursor kept
 * in query, wraps each item as a NotificationItemModel that reports clicks back here, and keeps
 * the shown list current by passing the repository's change stream to the model mapper. Clicks and
 * option choices are tracked, then either published as one-shot UiEvent values for the screen to
 * handle, or sent to the repository in viewModelScope coroutines whose failures are logged and
 * wrapped instead of shown. loadInitial starts from an empty cursor, and each load stores the next
 * cursor for loadMore.
 */
package com.altezo.official.module.app_notification.impl.ui.list

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import businessaction.BusinessActionItem
import businessaction.NotificationOption
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.app_notification_interface.comment.CommentLinkParams
import com.altezo.official.mvvm.Event
import com.altezo.official.page.list_frame.ListFrameHost
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R
import content.ContentHelper
import datasource.ListDataSource
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.altezo.official.page.list_frame.ListFrameViewModel as ListFrame
import logging.AppLogger
import notification.IBusinessNotificationItem
import notificationitem.NotificationItemModel
import notificationlist.NotificationModelMapper
import outcome.Outcome
import outcome.failure
import outcome.shouldLog
import pageloader.PageLoader
import repository.NotificationChange
import repository.NotificationRepository
import tracking.NotificationTracker

class NotificationListViewModel: PageViewModel(), NotificationItemModel.CommentLinkClick,
    ListFrame<NotificationItemModel> {

    override var listFrame: ListFrameHost? = null

    override val dataSource: ListDataSource? = null

    /**
     * The mapper gets asUiModel as its factory, so items it builds from change events get this
     * view model as their click handler, the same as items from loaded pages.
     */
    private val modelMapper: NotificationModelMapper = NotificationModelMapper(::asUiModel)

    override val listLiveData: MutableLiveData<List<ListItem>> =
        MutableLiveData<List<ListItem>>()

    /**
     * This is the mapper's own LiveData, so its update, remove and move calls appear here with no
     * extra copying.
     */
    override val itemModelsLiveData: MutableLiveData<List<ListItem>> =
        modelMapper.itemsLiveData

    override val pageRefresh: MutableLiveData<Boolean> =
        MutableLiveData(false)

    override val loadMoreEnabled: MutableLiveData<Boolean> =
        MutableLiveData(true)

    override val emptyLiveData = MutableLiveData(false)

    /**
     * Paging cursor: empty for the first page, then replaced by each load's nextQuery.
     */
    override var query = ""

    override val refreshingLiveData =
        MutableLiveData(false)

    override val loadingMoreLiveData =
        MutableLiveData(false)

    override val errorLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)

    override val emptyTextLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)

    override val titleResLiveData: MutableLiveData<Int> =
        MutableLiveData(R.string.aqx)

    override val subtitleResLiveData: MutableLiveData<Int> =
        MutableLiveData(R.string.azk)

    override val loadingResLiveData: MutableLiveData<Int> =
        MutableLiveData(R.string.apt)

    override val retryResLiveData: MutableLiveData<Int> =
        MutableLiveData(R.string.apb)

    private val repository: NotificationRepository =
        NotificationRepository

    /**
     * LiveData.setValue must run on the main thread, so the handlers that post here must be called
     * from it.
     */
    val uiEvents =
        MutableLiveData<Event<UiEvent>>()

    sealed class UiEvent {

        class VideoClick(val item: IBusinessNotificationItem) :
            UiEvent()

        class CommentLinkClick(val params: CommentLinkParams) :
            UiEvent()

        // The anchor is held weakly so a pending event does not keep a detached view alive;
        // onOptionClick sends the chosen option on to onNotificationOption.
        class OptionsMenu(
            val options: List<NotificationOption>,
            val anchor: WeakReference<View>,
            val onOptionClick: (NotificationOption) -> Unit
        ) : UiEvent()
    }

    init {
        // Collection is tied to viewModelScope and stops when the view model is cleared; for
        // Moved, first, second and third are passed as from, to and count.
        repository.observeChanges()
            .onEach { change ->
                when (change) {
                    is NotificationChange.Updated -> modelMapper.update(change.value)

                    is NotificationChange.Removed -> modelMapper.remove(change.value)

                    is NotificationChange.Moved -> modelMapper.move(
                        from = change.first,
                        to = change.second,
                        count = change.third
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * dataSource is null here, so this nullable cast returns null.
     */
    override val pageLoader: PageLoader?
        get() = dataSource as PageLoader?

    override fun retry() {
        refresh()
    }

    private fun asUiModel(tv: IBusinessNotificationItem) =
        NotificationItemModel(tv, this)

    override suspend fun loadInitial(): MutableList<NotificationItemModel> {
        // scene is the current account's id, or an empty string when AccountHolder has no current
        // account.
        val result = repository.load(
            query = "",
            scene = AccountHolder.current()?.id() ?: ""
        )
        // The cursor is stored before mapping, so a result with nextQuery "p2" makes the next
        // loadMore ask for query "p2".
        query = result.nextQuery
        return result.items.map { asUiModel(it) }.toMutableList()
    }

    override suspend fun loadMore(): MutableList<NotificationItemModel> {
        val result = repository.load(
            query = query,
            scene = AccountHolder.current()?.id() ?: ""
        )
        query = result.nextQuery
        return result.items.map { asUiModel(it) }.toMutableList()
    }

    override fun onCommentLinkClick(item: IBusinessNotificationItem) {
        // Tracking runs for every click, unsupported types included.
        NotificationTracker.click(item.type())
        when (item.type()) {
            "comment" -> {
                // A comment click opens a link only when a LINKED_COMMENT action with non-empty
                // text exists; otherwise nothing is shown, but the RECORD step still runs.
                val text = item.actions().find { it.id() == "LINKED_COMMENT" }?.text()
                if (!text.isNullOrEmpty()) {
                    // When blocked, the toast shows and return also skips the RECORD step below;
                    // every other path reaches it.
                    if (isCommentBlocked()) {
                        showToast(R.string.apx)
                        return
                    } else {
                        uiEvents.setValue(Event(UiEvent.CommentLinkClick(commentParams(item))))
                    }
                }
            }
            "video" -> {
                uiEvents.setValue(
                    Event(UiEvent.VideoClick(item))
                )
            }
            else -> {
                // Unsupported types are logged only; recording below still applies to them.
                AppLogger.log("click notification type=%s not supported", item.type())
            }
        }
        // Recording runs for any type whose RECORD action has text; with no such action nothing is
        // sent, yet the block still ends in success, and the launched Outcome value is discarded.
        viewModelScope.launch {
            // Cancellation propagates; any other failure is logged when it should be and wrapped as a failure.
            try {
                item.actions()
                    .find { it.id() == "RECORD" }
                    ?.let { it.text() }
                    ?.let {
                        repository.record(item.id(), item.title(), it)
                    }
                Outcome.success()
            } catch (e: CancellationException) {
                // Rethrowing lets the coroutine be cancelled when viewModelScope is cleared,
                // instead of treating that as a failure.
                throw e
            } catch (e: Throwable) {
                if (shouldLog(e)) {
                    AppLogger.error(e)
                }
                failure(e)
            }
        }
    }

    override fun onOptionsMenu(
        view: View,
        item: IBusinessNotificationItem,
        options: MutableList<NotificationOption>
    ) {
        // The options menu is tracked before the event is published.
        NotificationTracker.showOptions(item.type())
        uiEvents.setValue(
            Event(
                UiEvent.OptionsMenu(
                    options,
                    WeakReference(view)
                ) {
                    onNotificationOption(item, it)
                }
            )
        )
    }

    private fun onNotificationOption(
        item: IBusinessNotificationItem,
        option: NotificationOption
    ) {
        AppLogger.log("onNotificationOption: %s", option.type())
        // VISIBILITY_OFF hides the item; any other option id dismisses it.
        if (option.id() == "VISIBILITY_OFF") {
            NotificationTracker.hide(item.type())
            viewModelScope.launch {
                try {
                    // The cast sits inside the try, so if it fails the ClassCastException is
                    // caught and logged like any other failure.
                    repository.hide(item, option as BusinessActionItem)
                    Outcome.success()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (shouldLog(e)) {
                        AppLogger.error(e)
                    }
                    failure(e)
                }
            }
        } else {
            NotificationTracker.dismiss(item.type())
            viewModelScope.launch {
                try {
                    repository.dismiss(item, option as BusinessActionItem)
                    Outcome.success()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (shouldLog(e)) {
                        AppLogger.error(e)
                    }
                    failure(e)
                }
            }
        }
    }

    /**
     * Comment links are blocked whenever ContentHelper.isEnabled() returns true.
     */
    private fun isCommentBlocked() = ContentHelper.isEnabled()

    private fun commentParams(item: IBusinessNotificationItem): CommentLinkParams {
        // The link uses the same LINKED_COMMENT lookup that onCommentLinkClick has already checked
        // for non-empty text, so the empty fallback is not reached from that path.
        return CommentLinkParams(
            title = item.title(),
            subtitle = item.subtitle(),
            link = item.actions().find { it.id() == "LINKED_COMMENT" }?.text() ?: ""
        )
    }
}

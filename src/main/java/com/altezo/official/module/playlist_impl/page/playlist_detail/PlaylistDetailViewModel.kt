/*
 * Drives the playlist detail page by paging playlist data from PlaylistRepository through a
 * PagedLoader. The first page becomes header, like, footer and video groups; later pages become
 * video groups only. Menu entries collect in options, which HeaderState emits through itemsFlow on
 * a menu click, and adding any entry lights the header badge. Like, delete, update and feedback
 * actions run from callbacks handed to the groups or from the view, and report back through
 * toasts, loadingLive, messageFlow or deleteVideoItemUiChange. playlistUrl and playlistName must
 * be set before initData or the first load runs.
 */
package com.altezo.official.module.playlist_impl.page.playlist_detail

import util.PlaylistFlags
import group.EmptyPlaceholderGroup
import group.PlaylistFooterGroup
import group.PlaylistHeaderGroup
import group.PlaylistLikeGroup
import group.PlaylistVideoGroup
import repository.PlaylistRepository
import entity.PlaylistDetailEntity
import entity.PlaylistVideo
import header.PlaylistHeaderProvider
import header.PlaylistHeaderUi
import paging.PageResult
import paging.PagedLoader
import logging.AppLogger
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.account_interface.AccountLoginHelper
import com.altezo.official.module.feedback_interface.FeedbackManager
import com.altezo.official.multipack.MultipackContext
import com.altezo.official.mvvm.observe
import com.tornero.altezo.official.R
import com.xwray.groupie.Group
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import parser.PlaylistUrlParser
import actionoption.IBusinessActionItem

class PlaylistDetailViewModel : PageViewModel(), PlaylistHeaderProvider {

    /**
     * Set only by a successful first-page load and read by updatePlaylistInfo, so it stays null
     * until that load succeeds.
     */
    private var playlistDetail: PlaylistDetailEntity? = null
    lateinit var playlistName: String
    lateinit var playlistUrl: String
    /**
     * Assigned on every successful load; submitFeedback reads it, so reporting before any load
     * succeeds throws UninitializedPropertyAccessException.
     */
    lateinit var playlistThumbnailUrl: String

    private val headerState: PlaylistHeaderUi = HeaderState(this)
    override fun getMultipackUi(): MultipackContext = headerState
    fun getHeaderState(): PlaylistHeaderUi = headerState

    /**
     * Built on first access from the page's argument bundle, falling back to an "unknown" transmit
     * when there is no bundle; either way its source is marked as "playlist".
     */
    val buriedPointTransmit: IBuriedPointTransmit by lazy {
        val args = bundleLiveData.getValue() as Bundle?
        val fromParseData =
            args?.let { BuriedPointTransmitParser.fromBundle(it) } ?: BuriedPointTransmitFactory.create("unknown")
        fromParseData.setFrom("playlist")
        fromParseData
    }

    private val repository: PlaylistRepository = PlaylistRepository.getInstance()

    /**
     * The pager calls request for the first page or a refresh, and requestMore for each next page;
     * both end up in load.
     */
    val pager = PagedLoader(
        viewModelScope,
        ::request,
        ::requestMore
    )

    /**
     * With a buffer of one and DROP_OLDEST, tryEmit from the header click never suspends or fails;
     * only the newest pending list is kept, and with no collector the emission is lost.
     */
    val itemsFlow = MutableSharedFlow<List<PlaylistOption>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val messageFlow = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val loadingLive = MutableLiveData<Boolean>()

    /**
     * Order of insertion is the menu order; entries are added but never removed here, so the badge
     * stays once lit.
     */
    val options = mutableListOf<PlaylistOption>()

    val selectedCountLive = MutableLiveData(-1)

    /**
     * The refresh flag is ignored; a refresh loads the first page just like an initial load.
     */
    internal suspend fun request(refresh: Boolean): PageResult<Group> = load(loadMore = false)

    internal suspend fun requestMore(): PageResult<Group> = load(loadMore = true)

    internal suspend fun load(loadMore: Boolean): PageResult<Group> {
        // An empty token asks the repository for the first page; later pages reuse the token saved
        // by the previous successful load.
        val token = if (loadMore) pager.nextPageToken() else ""
        val response = repository.getPlaylistDetail(playlistUrl, token)
        var items: List<Group>? = null
        val renderer = response.data
        // Anything other than code 200 with data leaves items null, and the code is passed on in
        // the PageResult for the pager to act on.
        if (response.code == 200 && renderer != null) {
            items = when {
                loadMore -> {
                    // Both branches save the next token, thumbnail and fallback title, but only
                    // the first page replaces playlistDetail and adds the fixed groups.
                    pager.setNextPageToken(renderer.nextPageToken())
                    playlistThumbnailUrl = renderer.thumbnailUrl()
                    setCoverIfEmpty(renderer.title())
                    val detailEntity = PlaylistDetailEntity(renderer)
                    detailEntity
                        .videos()
                        .map { item ->
                            createVideoItemGroup(detailEntity.playlistId(), PlaylistVideo(item))
                        }
                }

                else -> {
                    pager.setNextPageToken(renderer.nextPageToken())
                    playlistThumbnailUrl = renderer.thumbnailUrl()
                    setCoverIfEmpty(renderer.title())
                    val detailEntity = PlaylistDetailEntity(renderer)
                    playlistDetail = detailEntity
                    buildGroups(detailEntity)
                }
            }
        }
        return PageResult(response.code, items)
    }

    /**
     * Must be assigned by the view before any delete succeeds, or invoking it throws.
     */
    lateinit var deleteVideoItemUiChange: (item: PlaylistVideo, detailGroup: Group) -> Unit

    private fun createVideoItemGroup(
        playlistId: String,
        item: PlaylistVideo,
    ): Group {
        return PlaylistVideoGroup(
            playlistId,
            item,
            ::deleteVideoItem,
            buriedPointTransmit
        )
    }

    /**
     * Groups go in the order header, like, footer, then either one empty placeholder or one group
     * per video.
     */
    private fun buildGroups(detail: PlaylistDetailEntity): List<Group> {

        val groups = mutableListOf<Group>(
            PlaylistHeaderGroup(detail),
            PlaylistLikeGroup(
                detail,
                ::changeLike,
                buriedPointTransmit
            ),
            PlaylistFooterGroup(detail),
        )
        if (detail.videos().isEmpty()) {
            groups.add(EmptyPlaceholderGroup())
        } else {
            groups.addAll(detail.videos().map { item ->
                createVideoItemGroup(detail.playlistId(), PlaylistVideo(item))
            })
        }

        // The contains check keeps a refresh from adding the prompt option twice.
        if (PlaylistFlags.shouldShowPrompt(detail) && !options.contains(PlaylistOption.PromptOption)) {
            options.add(PlaylistOption.PromptOption)
            updateHeaderBadge()
        }
        return groups
    }

    /**
     * initData already puts playlistName in the title, so the renderer's title is used only when
     * that name is blank.
     */
    private fun setCoverIfEmpty(cover: String) {
        if (getHeaderState().getTitle()
                .getValue().isNullOrBlank()
        ) {
            getHeaderState().getTitle()
                .setValue(cover)
        }
    }

    override fun initData() {
        getHeaderState().getTitle()
            .setValue(playlistName)
        val playlistId = extractPlaylistId(playlistUrl)
        // The report option is skipped when the URL yields no list id and for the "LL" and "WL"
        // lists.
        if (FeedbackManager.isFeedbackEnabled() && playlistId.isNotEmpty() && playlistId != "LL" && playlistId != "WL") {
            options.add(PlaylistOption.ReportOption)
        }
        updateHeaderBadge()

        // Each emission of the login cookie LiveData refreshes the pager, so the list reloads
        // after a login change.
        closeEvent.observe(AccountHolder.getLoginCookieLiveData()) {
            AppLogger.tag("account").info("PlaylistDetailViewModel: getLoginCookieLiveData onEach: $it")
            pager.refresh(true)
        }
    }

    /**
     * postValue lets this run off the main thread, and the badge is set only when at least one
     * option exists.
     */
    private fun updateHeaderBadge() {
        if (options.isNotEmpty()) {
            getHeaderState()
                .getMenuIcon()
                .postValue(R.attr.jl)
        }
    }

    private fun extractPlaylistId(url: String): String {
        // Returns an empty string when the URL cannot be parsed, which callers treat as "no id".
        return PlaylistUrlParser.parse(url)?.listId() ?: ""
    }

    private fun changeLike(view: View, detail: PlaylistDetailEntity) {
        AccountLoginHelper.requireLogin(this, view.context) {
            buildArguments {
                Bundle().apply {
                    putSerializable("data_buried_point_params", buriedPointTransmit as Serializable)
                }
            }

            onLoginResult { isLogin ->
                if (!isLogin) {
                    viewModelScope.launch(Dispatchers.Main) {
                        val p = detail.entityId()
                        // Unlike parameters are sent when the playlist is already liked, like
                        // parameters otherwise, with the prior state passed along.
                        val param = if (detail.isLiked()) detail.unlikeParams() else detail.likeParams()

                        val wasLiked = detail.isLiked()
                        val result: Boolean? =
                            repository.changePlaylistLike(
                                p,
                                param,
                                wasLiked
                            )
                        // Toast 提示
                        if (result == true) {
                            this@PlaylistDetailViewModel.showToast(if (detail.isLiked()) {
                                R.string.ajt
                            } else {
                                R.string.ajz
                            })
                        } else {
                            this@PlaylistDetailViewModel.showToast(if (detail.isLiked()) {
                                R.string.ajx
                            } else {
                                R.string.ajk
                            })
                        }
                    }
                }
            }
        }
    }

    fun onOptionSelected(option: PlaylistOption) {
        when (option) {
            // The prompt option only emits true on messageFlow; what it shows is up to the
            // collector.
            PlaylistOption.PromptOption -> messageFlow.tryEmit(true)
            PlaylistOption.ReportOption -> submitFeedback()
        }
    }

    private fun submitFeedback() {
        val playlistId = extractPlaylistId(playlistUrl)

        FeedbackManager.openFeedback(
            playlistUrl,
            playlistId,
            playlistName,
            playlistThumbnailUrl,
            FeedbackManager.FeedbackType.PLAYLIST,
            buriedPointTransmit
        )
    }

    /**
     * Runs on IO, so loadingLive is updated with postValue; when no first page has loaded, the
     * flag is cleared and nothing is sent.
     */
    fun updatePlaylistInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingLive.postValue(true)
            val detail = playlistDetail ?: kotlin.run {
                loadingLive.postValue(false)
                return@launch
            }

            repository.updatePlaylist(
                detail.entityId(),
                detail.updateParams(),
            )

            loadingLive.postValue(false)
        }
    }

    private fun deleteVideoItem(
        playlistId: String,
        action: IBusinessActionItem,
        item: PlaylistVideo,
        group: Group
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // "LL" and "WL" each go to their own repository call and any other id to the general
            // one; a null result means failure, so the UI callback runs only for a non-null
            // result.
            val success: Boolean? = when (playlistId) {
                "LL" -> repository.deleteLikedVideo(item.videoId(), action.params())?.let { true }
                "WL" -> repository.deleteWatchLaterVideo(
                    action.params(),
                )

                // 普通播放列表
                else -> repository.deletePlaylistVideo(action.params())
            }

            if (success != null) {
                deleteVideoItemUiChange.invoke(item, group)
            }
        }
    }

    /**
     * The private constructor limits the options to the two nested objects; titleRes holds each
     * menu entry's string resource.
     */
    abstract class PlaylistOption private constructor(
        private val type: Int,
        @androidx.annotation.StringRes val titleRes: Int,
    ) {

        object PromptOption : PlaylistOption(
            type = 0,
            titleRes = R.string.mn,
        )

        object ReportOption : PlaylistOption(
            type = 1,
            titleRes = R.string.akv,
        )
    }
}

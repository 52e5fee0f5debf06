/*
 * Backs a page that shows an inserted short video. It resolves the video's detail, exposes like,
 * dislike, subscription and count state to the view, and sends rating and subscription requests.
 * setVideo stores the id and optional reference; onViewAttached then calls showVideoInfo, which
 * starts fetchVideoInfo while no detail is held, and that fetch fills videoDetail and copies its
 * fields into the state flows. requestLike, requestDislike and toggleSubscribe read their action
 * endpoints from videoDetail, so they find no action until a detail has loaded. Two event streams
 * started in init keep the subscribed flag and the subscriber count in step with events for the
 * current channel and video.
 */
package com.altezo.official.module.video_insert_impl.groups.shorts

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import comment.CommentEvent
import comment.CommentRepository
import subscription.SubscriptionEvent
import video.ShortVideoHolder
import video.VideoMetaInfo
import like.LikeContract
import logging.AppLogger
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.share_interface.ShareLinkHandler
import com.altezo.official.module.shorts_interface.ShortsActions
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.tornero.altezo.official.R
import util.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import card.BusinessCard
import actionoption.IBusinessActionItem as ActionItem
import detail.SearchRelatedAdBinding
import detail.VideoRef

class InsertedShortsViewModel : PageViewModel(), LikeContract, ShortsActions {

    /**
     * Shared by requestLike and requestDislike, so a pending like request also refuses a dislike
     * request, and the reverse. It is set before the coroutine starts, so a second tap made before
     * the coroutine runs is refused, and each return path of those coroutines clears it.
     */
    var isRequesting = false

    // 关联的视频
    var videoId = MutableLiveData("")
        private set

    // 关联的视频（可能不存在）
    var currentVideo = MutableLiveData<VideoRef?>(null)
        private set

    // UI 状态
    override val loading = MutableLiveData(false)
    override val liked = MutableLiveData(false)
    override val loaded = MutableLiveData(false)
    override val likeIconRes = MutableLiveData(R.string.o1)
    override val dislikeIconRes = MutableLiveData(R.string.azk)
    override val subscribeTextRes = MutableLiveData(R.string.jq)
    override val shareVisible = MutableLiveData(false)

    val likeEnabled = MutableLiveData(false)
    val likeText = MutableLiveData(ResourceUtils.getString(R.string.o1))
    /**
     * There is no replay and one extra buffer slot with DROP_OLDEST, so tryEmit never fails or
     * suspends. A value emitted while nothing collects is lost.
     */
    val showEvents = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    val videoDetail = MutableStateFlow<SearchRelatedAdBinding?>(null)
    val likeState = MutableStateFlow(false)
    val dislikeState = MutableStateFlow(false)
    /**
     * Holds the subscribed flag: the subscription event stream writes it, and toggleSubscribe
     * reads it to choose between SUBSCRIBE and UNSUBSCRIBE.
     */
    val playing = MutableStateFlow(false)
    val likeCount = MutableStateFlow<String>("")
    override val subscriberCount = MutableStateFlow<String>("")
    override val relatedItems = MutableStateFlow<List<BusinessCard>>(emptyList())
    val dislikeCount = MutableStateFlow(0)

    /**
     * Non-null only when currentVideo is a ShortVideoHolder; any other VideoRef yields null, so
     * the getters below fall back to the fetched detail.
     */
    private val currentVideoData: VideoMetaInfo?
        get() = (currentVideo.value as? ShortVideoHolder)?.metaInfo

    /**
     * An empty metaInfo title counts as missing. For example, a metaInfo title of "" with a detail
     * title of "Clip" gives "Clip", and with no detail either it gives "". channelName and
     * thumbnail resolve the same way.
     */
    val title: String
        get() = currentVideoData?.title?.ifEmpty { null } ?: videoDetail.value?.detail?.title ?: ""

    val channelName: String
        get() = currentVideoData?.channelName?.ifEmpty { null } ?: videoDetail.value?.detail?.channelName ?: ""

    val thumbnail: String
        get() = currentVideoData?.thumbnail?.ifEmpty { null } ?: videoDetail.value?.detail?.thumbnail ?: ""


    // 埋点参数
    lateinit var transmit: IBuriedPointTransmit

    /**
     * Both filters compare each event with whichever detail is held when the event arrives; before
     * any detail has loaded, they compare it with null. Transmit must be assigned before
     * reportVideoClick or toggleSubscribe runs, because reading the lateinit property earlier
     * throws.
     */
    init {
        // 订阅状态变化
        SubscriptionModule.events()
            .filter { it.channelId == videoDetail.value?.detail?.channelId }
            .onEach { event ->
                when (event) {
                    is SubscriptionEvent.Changed -> {
                        // 更新订阅状态
                        playing.tryEmit(event.subscribed)
                    }
                }
            }
            .launchIn(viewModelScope)

        // 评论
        CommentRepository.events()
            .filter { it.videoId == videoDetail.value?.detail?.videoId }
            .onEach { event ->
                when (event) {
                    is CommentEvent.OtherUpdate -> {
                        // OtherUpdate adds one to subscriberCount.
                        updateSubscriberCount(true)
                    }
                    is CommentEvent.NoOpUpdate -> {
                        // NoOpUpdate takes one from subscriberCount, but never below zero.
                        updateSubscriberCount(false)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each attach emits to showEvents again, but the fetch runs only while no detail is held.
     */
    override fun onViewAttached(view: View) {
        showVideoInfo()
    }

    /**
     * Call this before the view attaches. fetchVideoInfo uses the reference's identity id first,
     * and uses this id only when that one is null.
     */
    fun setVideo(id: String, video: VideoRef?) {
        this.videoId.value = id
        this.currentVideo.value = video
    }

    fun showVideoInfo() {
        if (videoDetail.value == null) fetchVideoInfo()
        showEvents.tryEmit(true)
    }

    /**
     * A call made while a fetch is running returns at once, because loading stays true until the
     * end of the coroutine.
     */
    fun fetchVideoInfo() {
        viewModelScope.launch {
            if (loading.value == true) return@launch

            // Without a current video, the stored id is requested.
            val videoId = currentVideo.value?.identity?.id ?: this@InsertedShortsViewModel.videoId.value ?: ""
            loading.value = true

            // The findVideo result, if any, is applied first and marks the page loaded. The
            // fetchVideo response then overwrites the same fields, but only when it has code 200
            // and a non-null body, so a failed request leaves the first values in place.
            SettingsDebugItem.findVideo(videoId)?.let {
                videoDetail.value = it
                likeState.value = it.detail.liked
                dislikeState.value = it.detail.disliked
                playing.value = it.detail.playing
                likeCount.value = it.detail.likeCount
                subscriberCount.value = it.detail.subscriberCount
                relatedItems.value = it.related?.items ?: emptyList()
                loaded.postValue(true)
            }

            SettingsDebugItem.fetchVideo(videoId)?.takeIf { it.code == 200 }?.let {
                it.body?.let { body ->
                    videoDetail.value = body
                    likeState.value = body.detail.liked
                    dislikeState.value = body.detail.disliked
                    playing.value = body.detail.playing
                    likeCount.value = body.detail.likeCount
                    subscriberCount.value = body.detail.subscriberCount
                    relatedItems.value = body.related?.items ?: emptyList()
                }
                // loaded is posted for any 200 response, even one without a body.
                loaded.postValue(true)
            }

            // This is reached whether or not either lookup returned data.
            loading.postValue(false)
        }
    }

    /**
     * Does nothing until a detail has loaded; the report carries the title, the video id and a
     * cloned transmit with two added params.
     */
    fun reportVideoClick() {
        videoDetail.value?.detail?.let {
            ShareLinkHandler.report(
                it.title,
                it.videoId,
                transmit.cloneAll().apply {
                    addParam("info", "inserted_shorts")
                    addParam("extra", it.extra)
                }
            )
        }
    }


    /**
     * Returns without a request when no detail is loaded, or when the detail has no matching
     * action with an endpoint. The subscribed flag is not changed here; it changes only when the
     * subscription event stream reports it.
     */
    fun toggleSubscribe() {
        viewModelScope.launch(Dispatchers.IO) {
            val value = videoDetail.value ?: return@launch
            val channelId = value.detail.channelId
            val subscribed = playing.value

            val action = value.detail.actions
                .find { it.type == if (subscribed) "UNSUBSCRIBE" else "SUBSCRIBE" }
                ?: return@launch

            val endpoint = action.endpoint ?: return@launch

            SubscriptionModule.toggle(
                channelId,
                subscribed,
                endpoint,
                transmit.cloneAll(),
                transmit.from ?: "inserted_shorts"
            )
        }
    }

    fun requestLike() {
        if (isRequesting) return
        isRequesting = true

        viewModelScope.launch(Dispatchers.IO) {
            isRequesting = true
            var likeAction = getLikeAction()

            // With no endpoint yet, this waits 200 ms and then checks again every 100 ms while a
            // fetch is loading. Once loading is false, the loop stops with whatever the last
            // lookup found.
            if (likeAction?.endpoint.isNullOrEmpty()) {
                delay(200)
                likeAction = getLikeAction()

                while (loading.value == true && likeAction?.endpoint.isNullOrEmpty()) {
                    delay(100)
                    likeAction = getLikeAction()
                }
            }

            // Only a null action ends the request here.
            likeAction ?: let {
                isRequesting = false
                return@launch
            }

            // When not liked, this sends a like; when already liked, it sends unrate to the
            // INDIFFERENT endpoint chosen by getLikeAction.
            val result = if (!likeState.value) {
                SettingsDebugItem.like(likeAction.endpoint)
            } else {
                SettingsDebugItem.unrate(likeAction.endpoint)
            }

            AppLogger.tag("InsertedShortsViewModel")
                .info("requestLike result is ${result.success}, stateIsLike is ${likeState.value}")

            if (!result.success) {
                isRequesting = false
                return@launch
            }

            // State changes only after a successful response. A count of "41" becomes "42" on a
            // like or "40" on an unlike; a count that is not a whole number stays as it is.
            if (likeState.value == true) {
                likeState.tryEmit(false)
                likeCount.value.toIntOrNull()?.let { likeCount.tryEmit((it - 1).toString()) }
            } else {
                likeState.tryEmit(true)
                dislikeState.tryEmit(false)
                likeCount.value.toIntOrNull()?.let { likeCount.tryEmit((it + 1).toString()) }
            }

            isRequesting = false
        }
    }

    fun requestDislike() {
        if (isRequesting) return
        isRequesting = true

        viewModelScope.launch(Dispatchers.IO) {
            isRequesting = true
            var dislikeAction = getDislikeAction()

            if (dislikeAction?.endpoint.isNullOrEmpty()) {
                delay(200)
                dislikeAction = getDislikeAction()

                while (loading.value == true && dislikeAction?.endpoint.isNullOrEmpty()) {
                    delay(100)
                    dislikeAction = getDislikeAction()
                }
            }

            dislikeAction ?: let {
                isRequesting = false
                return@launch
            }

            // When not disliked, this sends a dislike; when already disliked, it sends unrate to
            // the INDIFFERENT endpoint.
            val result = if (!dislikeState.value) {
                SettingsDebugItem.dislike(dislikeAction.endpoint)
            } else {
                SettingsDebugItem.unrate(dislikeAction.endpoint)
            }

            AppLogger.tag("InsertedShortsViewModel").info(
                "requestDislike result is ${result.success}, stateIsDisliked is ${dislikeState.value}"
            )

            if (!result.success) {
                isRequesting = false
                return@launch
            }

            // Undoing a dislike only clears the flag. A new dislike also clears any like and, if
            // there was one, lowers a numeric likeCount by one, for example from "10" to "9".
            if (dislikeState.value == true) {
                dislikeState.tryEmit(false)
            } else {
                val wasLike = likeState.value == true
                likeState.tryEmit(false)
                dislikeState.tryEmit(true)

                if (wasLike) {
                    likeCount.value.toIntOrNull()?.let { likeCount.tryEmit((it - 1).toString()) }
                }
            }

            isRequesting = false
        }
    }

    /**
     * The action type follows the current state, so the same button both rates and removes the
     * rating. Returns null when no detail is held or no action of that type exists.
     */
    private fun getLikeAction(): ActionItem? {
        return if (likeState.value == true) {
            // 再次点击取消点赞
            videoDetail.value?.detail?.actions?.find { it.type == "INDIFFERENT" }
        } else {
            // 点赞
            videoDetail.value?.detail?.actions?.find { it.type == "LIKE" }
        }
    }

    /**
     * Makes the same choice as getLikeAction, using dislikeState and DISLIKE.
     */
    private fun getDislikeAction(): ActionItem? {
        return if (dislikeState.value == true) {
            videoDetail.value?.detail?.actions?.find { it.type == "INDIFFERENT" }
        } else {
            videoDetail.value?.detail?.actions?.find { it.type == "DISLIKE" }
        }
    }

    /**
     * An empty count is treated as 0, so an increase from "" gives "1". A decrease stops at 0, and
     * a count that does not parse as an Int, such as "1.2K", is left unchanged.
     */
    private fun updateSubscriberCount(increase: Boolean) {
        // 空字符串按 0 计算
        val count = subscriberCount.value.ifEmpty { "0" }.toIntOrNull()

        if (increase) {
            count?.let {
                subscriberCount.tryEmit((it + 1).toString())
            }
        } else {
            if (count == 0) return

            count?.let {
                subscriberCount.tryEmit((it - 1).toString())
            }
        }
    }

    companion object
}

/*
 * Backs one short-video card: it holds the video detail plus the card's rating, subscription and
 * count state as flows, and loads that detail on demand from ShortsRepository. Attaching the view
 * calls requestPlay, which loads the detail if none is stored and emits a play signal, so
 * setVideoParam must run first. loadDetail fills every rating and count flow through applyDetail.
 * The like, dislike and subscribe actions read action tokens out of that stored detail, so they
 * can only act once a load has produced one. Two init collectors keep the subscribed state and
 * subscriber count in step with app-wide subscription and comment events.
 */
package com.altezo.official.module.shorts_impl.viewmodel

import acv.CommentEvent
import acv.CommentRepository
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import subscription.SubscriptionEvent
import aqo.VideoCardContract
import logging.AppLogger
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.share_interface.ShareLinkHandler
import com.altezo.official.module.shorts_impl.ShortsRepository
import com.altezo.official.module.shorts_interface.BaseAdItem
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.tornero.altezo.official.R
import util.ResourceUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import wx.CommentRow
import xw.ShortsDetail

class VideoCardViewModel : PageViewModel(), VideoCardContract, BaseAdItem {
    /**
     * Passed unchanged to loadDetail by ensureDetailLoaded, so it has to be set before the view
     * attaches.
     */
    private var videoParam = ""
    private val detail = MutableStateFlow<ShortsDetail?>(null)
    private val liked = MutableStateFlow(false)
    private val disliked = MutableStateFlow(false)
    private val subscribed = MutableStateFlow(false)
    private val likeCount = MutableStateFlow("")
    private val subscriberCount = MutableStateFlow("")
    private val relatedItems = MutableStateFlow<List<CommentRow>>(emptyList())
    /**
     * With no replay and one extra slot that drops the oldest value, tryEmit never suspends. A
     * pending signal is replaced by a newer one, and a signal sent while no collector is active is
     * lost.
     */
    private val playEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val loading = MutableLiveData(false)
    private val requesting = MutableLiveData(false)
    private val refreshing = MutableLiveData(false)
    private val busy = MutableLiveData(false)
    private val titleRes = MutableLiveData(R.string.o1)
    private val shareText = MutableLiveData(ResourceUtils.getString(R.string.o1))
    private val errorRes = MutableLiveData(R.string.azk)
    private val emptyRes = MutableLiveData(R.string.jq)
    private val countRes = MutableLiveData(R.string.r0)
    private val visible = MutableLiveData(false)
    private var retryCount = MutableLiveData(0)

    override val subscriberCountFlow: StateFlow<String>
        get() = subscriberCount

    override val relatedItemsFlow: StateFlow<List<CommentRow>>
        get() = relatedItems

    init {
        // Only react to events for this card's channel
        SubscriptionModule.subscriptionEvents()
            .filter { it.channelId == detail.value?.video?.channelId }
            .onEach { event ->
                when (event) {
                    is SubscriptionEvent.Changed -> {
                        subscribed.value = event.subscribed
                    }
                }
            }.launchIn(viewModelScope)

        // Only react to events for this card's video
        CommentRepository.commentEvents()
            .filter { it.videoId == detail.value?.video?.id }
            .onEach { e ->
                when (e) {
                    is CommentEvent.OtherUpdate -> {
                        // The count is kept as text. An empty value counts as 0, and text that is
                        // not a plain integer parses to null, so the event is ignored; for
                        // example, "41" becomes "42".
                        subscriberCount.value.ifEmpty { "0" }.toIntOrNull()?.let {
                            subscriberCount.value = (it + 1).toString()
                        }
                    }
                    is CommentEvent.NoOpUpdate -> {
                        // Nothing clamps the result, so "0" becomes "-1".
                        subscriberCount.value.ifEmpty { "0" }.toIntOrNull()?.let {
                            subscriberCount.value = (it - 1).toString()
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun setVideoParam(value: String) {
        videoParam = value
    }

    fun getDetail() = detail

    fun getLiked() = liked

    fun getDisliked() = disliked

    fun getSubscribed() = subscribed

    fun getLikeCount() = likeCount

    fun getSubscriberCount() = subscriberCount

    fun getRelatedItems() = relatedItems

    fun getPlayEvents() = playEvents

    override fun getLoading() = loading

    override fun getRequesting() = requesting

    override fun getRefreshing() = refreshing

    override fun getBusy() = busy

    override fun getTitleRes() = titleRes

    fun getShareText() = shareText

    override fun getErrorRes() = errorRes

    override fun getEmptyRes() = emptyRes

    fun getCountRes() = countRes

    fun getVisible() = visible

    fun getRetryCount() = retryCount

    fun onViewBound(view: View) {
    }

    override fun onViewAttached(view: View) {
        requestPlay()
    }

    fun requestPlay() {
        ensureDetailLoaded()
        playEvents.tryEmit(true)
    }

    /**
     * Repeated calls while a request is still running are stopped by loadDetail's own loading
     * check.
     */
    fun ensureDetailLoaded() {
        if (detail.value == null) {
            loadDetail(videoParam)
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.tag("shorts").log("VideoCardViewModel:$this cleared")
    }

    /**
     * Every rating and count flow is overwritten with server values, so a reload discards local
     * changes made by the like and dislike actions. A detail without comments yields an empty
     * list.
     */
    private fun applyDetail(fetched: ShortsDetail) {
        detail.value = fetched
        liked.value = fetched.video.isLiked
        disliked.value = fetched.video.isDisliked
        subscribed.value = fetched.video.isSubscribed
        likeCount.value = fetched.video.likeCount
        subscriberCount.value = fetched.video.subscriberCount
        relatedItems.value = fetched.comments?.items ?: emptyList()
    }

    /**
     * Returns the token of the first action of that type, or null when no detail is stored or no
     * action matches.
     */
    private fun findActionToken(type: String): String? {
        return detail.value?.video?.actions?.find { it.type == type }?.token
    }

    /**
     * A like count that does not parse as an integer is left unchanged; "10" with delta -1 becomes
     * "9".
     */
    private fun adjustLikeCount(delta: Int) {
        likeCount.value.toIntOrNull()?.let {
            likeCount.value = (it + delta).toString()
        }
    }

    /**
     * viewModelScope runs on the main thread, and nothing suspends between the loading check and
     * setting the flag, so overlapping calls start only one load. The first fetch's result is
     * applied at once, then replaced by the second response if it returns code 200.
     */
    fun loadDetail(videoParam: String) {
        viewModelScope.launch {
            if (loading.value == true) {
                return@launch
            }
            loading.value = true
            val fetched = ShortsRepository.fetchDetail(videoParam)
            if (fetched != null) {
                applyDetail(fetched)
                busy.value = true
            }
            val response = ShortsRepository.fetchDetailResponse(videoParam)
            AppLogger.tag("shorts").log("requestShortsDetail: $response")
            if (response != null && response.code == 200) {
                response.data?.let { applyDetail(it) }
                busy.value = true
            }
            // The flag is cleared only after both requests, so the token wait in likeVideo and
            // dislikeVideo covers both of them.
            loading.value = false
        }
    }

    fun likeVideo() {
        viewModelScope.launch {
            val token = findActionToken("LIKE")
            // Without a token yet, wait while the detail request is still running
            if (token.isNullOrEmpty()) {
                // Waits 200 ms, then polls every 100 ms while loading is still true. If loading
                // ends with no LIKE token, the lookup below returns null and nothing is sent.
                delay(200)
                while (loading.value == true) {
                    if (findActionToken("LIKE").isNullOrEmpty()) {
                        delay(100)
                    } else {
                        break
                    }
                }
            }

            // If the video is already liked, the INDIFFERENT token clears the rating and the like
            // count drops by one. Otherwise it is liked, any dislike is cleared and the count
            // rises by one. Local state changes only when the response reports success.
            if (liked.value != true) {
                val liked = findActionToken("LIKE") ?: return@launch
                val response = ShortsRepository.like(liked)
                if (response.success) {
                    getLiked().value = true
                    getDisliked().value = false
                    adjustLikeCount(1)
                }
            } else {
                val disliked = findActionToken("INDIFFERENT") ?: return@launch
                val response = ShortsRepository.removeRating(disliked)
                if (response.success) {
                    getLiked().value = false
                    adjustLikeCount(-1)
                }
            }
        }
    }

    /**
     * Mirrors likeVideo. Disliking a liked video lowers the like count by one, and removing a
     * dislike leaves every count unchanged.
     */
    fun dislikeVideo() {
        viewModelScope.launch {
            val token = findActionToken("DISLIKE")
            // Without a token yet, wait while the detail request is still running
            if (token.isNullOrEmpty()) {
                delay(200)
                while (loading.value == true) {
                    val disliked = findActionToken("DISLIKE")
                    if (disliked.isNullOrEmpty()) {
                        delay(100)
                    } else {
                        break
                    }
                }
            }

            if (disliked.value != true) {
                val disliked = findActionToken("DISLIKE") ?: return@launch
                val response = ShortsRepository.dislike(disliked)
                if (response.success) {
                    getDisliked().value = true
                    // Read before liked is overwritten, so the count drops only when a like is
                    // actually replaced.
                    val wasLiked = getLiked().value == true
                    getLiked().value = false
                    if (wasLiked) {
                        adjustLikeCount(-1)
                    }
                }
            } else {
                val liked = findActionToken("INDIFFERENT") ?: return@launch
                val response = ShortsRepository.removeRating(liked)
                if (response.success) {
                    getDisliked().value = false
                }
            }
        }
    }

    fun shareVideo() {
        // Does nothing until a detail has been loaded. The tracking parameters carry the page type
        // and the video's extra value.
        val fetched = detail.value ?: return
        val btpTransmit = BuriedPointTransmitFactory.create("shorts")
        btpTransmit.addParam("detail_from", PageType.Shorts.value)
        btpTransmit.addParam("info", "shorts")
        btpTransmit.addParam("extra", fetched.video.extra)
        ShareLinkHandler.share(fetched.video.title, fetched.video.shareUrl, btpTransmit)
    }

    fun toggleSubscribe() {
        viewModelScope.launch {
            // The subscribed flow is not changed here. It moves only when applyDetail runs or a
            // matching Changed event reaches the init collector.
            val value = detail.value ?: return@launch
            val subscribed = subscribed.value == true
            val channelId = value.video.channelId
            val expectedType = if (subscribed) {
                "UNSUBSCRIBE"
            } else {
                "SUBSCRIBE"
            }
            // UNSUBSCRIBE is used when currently subscribed and SUBSCRIBE otherwise. A missing
            // action or a null token ends the call quietly.
            val action = value.video.actions.find { it.type == expectedType } ?: return@launch
            val token = action.token ?: return@launch
            val bpt = BuriedPointTransmitFactory.create("shorts", "shorts")
            // The state before the toggle is passed, not the new target state.
            SubscriptionModule.toggleSubscription(
                channelId = channelId,
                subscribed = subscribed,
                token = token,
                bpt = bpt,
                from = "shorts"
            )
        }
    }
}

/*
 * Backs the music detail page: it keeps the page's basic info in saved state, publishes basic info
 * and stream info through state flows, and sends one-off UI actions through a shared flow.
 * startRequestStreamInfo loads stream info on the IO dispatcher, records request analytics, merges
 * the result into the basic info and turns unplayable results or failures into ShowError actions.
 * Flows started from init watch the login token, the account and restrict mode. A blank/non-blank
 * token change or a restrict-mode change forces a reload, and an account switch resets the page.
 */
package com.altezo.official.module.music_detail_impl.page

import account.UserAccount
import action.MusicDetailUiAction
import actions.DefaultMediaPageActions
import actions.MediaPageActions
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import sheet.BottomSheetRepository
import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountManager
import com.altezo.official.module.detail_common.util.AutoSavedPageViewModel
import com.altezo.official.module.detail_common.util.SavedStateDelegate
import com.altezo.official.player.watch.analytics.PlayerAnalytics
import contract.MusicDetailContract
import data.MusicBasicInfo
import data.buildTransmit
import data.mergeStreamInfo
import drawable.ColorCycleDrawable
import errorinfo.StreamErrorInfo
import exception.StreamUnplayableException
import feature.isFeatureEnabled
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listqueue.ListPlayQueue
import loader.StreamInfoLoader
import logging.AppLogger
import playqueue.PlayQueue
import playqueue.ShareMyselfDataSource
import selection.setCurrentItem
import settings.SettingsDebugItem
import status.isPlayable
import stream.StreamInfo
import stream.isFromPlaylist

/**
 * 音乐播放页 ViewModel
 */
class MusicDetailViewModel(savedStateHandle: SavedStateHandle) : AutoSavedPageViewModel(savedStateHandle), MusicDetailContract {

    /**
     * Stored in the SavedStateHandle under "music_basic_info_key", so it survives process
     * recreation; basicInfoState starts from this value.
     */
    private var basicInfo: MusicBasicInfo? by SavedStateDelegate<MusicBasicInfo>("music_basic_info_key", savedStateHandle, null)

    /**
     * Each assignment is pushed into streamInfoState by the setter, so updateStreamInfo and
     * clearState reach observers without emitting themselves.
     */
    private var streamInfo: StreamInfo? = null
        set(value) {
            field = value
            streamInfoState.tryEmit(value)
        }
    /**
     * The one running stream-info load; every new request and clearState cancel it first.
     */
    private var loadJob: Job? = null
    /**
     * Starts false, so the first non-blank token emitted counts as a login and forces a reload.
     */
    private var isLoggedIn: Boolean = false
    /**
     * The account id and name captured at construction are the baseline that
     * handleUserAccountSwitch compares against.
     */
    private var accountId: String = AccountManager.currentAccountId()
    private var accountName: String = AccountManager.currentAccountName()
    /**
     * The initial value, so a change emission equal to it does not trigger a reload.
     */
    private var restrictMode: Boolean = SettingsDebugItem.restrictMode().isEnabled()
    private val transmit: IBuriedPointTransmit by lazy {
        BuriedPointTransmitFactory.create("music_detail", "music_detail")
    }

    override val scope: CoroutineScope = viewModelScope

    override val basicInfoState: MutableStateFlow<MusicBasicInfo?> = MutableStateFlow(basicInfo)

    override val streamInfoState: MutableStateFlow<StreamInfo?> = MutableStateFlow(streamInfo)

    /**
     * No replay and one extra slot that drops the oldest event, so tryEmit never fails. Events
     * sent with no collector are lost, and a slow collector only gets the newest pending one.
     */
    override val uiActionEvents: MutableSharedFlow<MusicDetailUiAction> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    override val pageActions: MediaPageActions = DefaultMediaPageActions(this)
    override val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    val pageBinder = ColorCycleDrawable(this)

    init {
        observeLoginState()
    }

    override fun initData() {
        pageActions.start()
    }

    /**
     * Writes the saved property and the flow together; the StateFlow does not notify again for an
     * equal value.
     */
    override fun onBasicInfoUpdated(info: MusicBasicInfo?) {
        basicInfo = info
        basicInfoState.tryEmit(basicInfo)
    }

    override fun updateStreamInfo(
        info: StreamInfo?,
        from: String,
    ) {
        AppLogger.tag("MusicDetailViewModel").log("updateCurrentStreamInfo from $from")
        streamInfo = info
    }

    /**
     * Returns null while no stream info is loaded. If the stream came from a playlist that has no
     * playlist info, the result is also null.
     */
    override fun resolveMediaItem(): PlayQueue? {
        // Prefer the queue held by the page actions, else build one from the stream info
        return streamInfoState.value?.let { streamInfo ->
            val playList: PlayQueue? =
                pageActions.playQueueFlow().value ?: if (isFromPlaylist(streamInfo)) {
                    streamInfo.playlistInfo()?.let {
                        ListPlayQueue.from(it)
                    }
                } else {
                    ShareMyselfDataSource(streamInfo)
                }
            playList
        }
    }

    /**
     * Both the feature flag and the page actions' readiness are required.
     */
    override fun isAvailable(): Boolean = isFeatureEnabled() && pageActions.isReady()

    override fun dispatchUiAction(uiAction: MusicDetailUiAction) {
        uiActionEvents.tryEmit(uiAction)
    }

    /**
     * Clears the selection, basic info, page actions for the given scene and bottom sheets; it
     * does not touch loadJob or streamInfo.
     */
    fun reset(scene: String) {
        setCurrentItem(null)
        onBasicInfoUpdated(null)
        pageActions.reset(scene)
        BottomSheetRepository.clear()
    }

    /**
     * Page actions are released before the load is cancelled; the nulls emitted directly are
     * repeated by the streamInfo setter, which the StateFlow deduplicates.
     */
    override fun clearState() {
        pageActions.release()
        loadJob?.cancel()
        streamInfoState.tryEmit(null)
        basicInfoState.tryEmit(null)
        streamInfo = null
        basicInfo = null
        loadJob = null
    }

    override fun startRequestStreamInfo(forceLoad: Boolean) {
        // The previous load is cancelled even when the checks below return early, so a stale load
        // never finishes after the request is dropped.
        loadJob?.cancel()
        val basic = basicInfo ?: return
        val serviceId = basic.serviceId()
        val audioUrl = basicInfo?.audioUrl() ?: return
        // Loading is shown and the old stream info cleared only once basic info and an audio URL
        // exist.
        loadingState.postValue(true)
        updateStreamInfo(null, "startRequestStreamInfo")
        PlayerAnalytics.StreamRequest.start(url = audioUrl)
        loadJob = viewModelScope.launch(context = Dispatchers.IO) {
            val startTime = SystemClock.elapsedRealtime()
            try {
                val info = StreamInfoLoader.load(
                    serviceId,
                    audioUrl,
                    "show_info",
                    "MusicDetail",
                    transmit,
                    forceLoad
                )
                // Playable only when a status exists and isPlayable accepts it; a missing status
                // counts as unplayable.
                val success = info.playabilityStatus()?.let {
                    isPlayable(it)
                } == true
                // isSuccess reports that the request completed, while urlAccessible carries
                // whether the stream can actually play.
                PlayerAnalytics.StreamRequest.finish(
                    url = audioUrl,
                    isSuccess = true,
                    urlAccessible = success,
                    loadDuration = SystemClock.elapsedRealtime() - startTime,
                    streamUrl = audioUrl
                )
                // Basic info is merged before the stream info is published, so stream-info
                // observers already see updated basic info. An unplayable result is still
                // published, followed by an error.
                onBasicInfoUpdated(mergeStreamInfo(basicInfo, info))
                updateStreamInfo(info, "requestStreamInfo")
                if (!success) {
                    uiActionEvents.tryEmit(
                        MusicDetailUiAction.ShowError(
                            StreamUnplayableException(
                                StreamErrorInfo(
                                    info.errorCode(),
                                    info.errorReason(),
                                    info.errorDetail()
                                )
                            )
                        )
                    )
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so it is neither reported to analytics nor shown as an
                // error.
                if (t is CancellationException) throw t
                PlayerAnalytics.StreamRequest.finish(
                    url = audioUrl,
                    isSuccess = false,
                    urlAccessible = false,
                    loadDuration = SystemClock.elapsedRealtime() - startTime,
                    streamUrl = audioUrl
                )
                uiActionEvents.tryEmit(MusicDetailUiAction.ShowError(t))
            } finally {
                // Runs on success, failure and cancellation; the loading indicator is turned off
                // unless a newer load is still running.
                if (loadJob === coroutineContext[Job] || loadJob?.isActive != true) {
                    loadJob = null
                    loadingState.postValue(false)
                }
            }
        }
    }

    private fun observeLoginState() {
        observeAccountState()
        // flowOn applies to the onEach above it, so the handlers run on Main; launchIn ties the
        // collection to viewModelScope.
        SettingsDebugItem.restrictMode().changes()
            .onEach { handleRestrictModeChangedInternal(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope = viewModelScope)
    }

    private fun observeAccountState() {
        AccountManager.loginTokenFlow()
            .onEach { handleLoginStateChangedInternal(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope = viewModelScope)
        AccountManager.accountFlow()
            .onEach { handleUserAccountSwitch(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope = viewModelScope)
    }

    private fun handleLoginStateChangedInternal(loginToken: String?) {
        AppLogger.tag("MusicDetailViewModel")
            .log("handleLoginStateChanged -> $isLoggedIn, ${loginToken.isNullOrBlank()}")
        // Only blank versus non-blank matters. Example: null → "t1" forces a reload, but "t1" →
        // "t2" keeps loggedIn true and returns early.
        val loggedIn = !loginToken.isNullOrBlank()
        if (isLoggedIn == loggedIn) {
            return
        }
        isLoggedIn = loggedIn
        startRequestStreamInfo(forceLoad = true)
    }

    private fun handleUserAccountSwitch(account: UserAccount?) {
        AppLogger.tag("MusicDetailViewModel").log("handleUserAccountSwitch -> $account")
        // Resets only when a previous id or name was known and the new account differs. Example:
        // "" / "" then account A just stores A, while A then B resets with "userChanged".
        if (account != null &&
            (accountId.isNotEmpty() || accountName.isNotEmpty()) &&
            (accountId != account.accountId() || accountName != account.accountName())
        ) {
            accountId = account.accountId()
            accountName = account.accountName()
            reset("userChanged")
            return
        }
        // A null account clears the baseline, so the next non-null account is stored without a
        // reset.
        accountId = account?.accountId() ?: ""
        accountName = account?.accountName() ?: ""
    }

    private fun handleRestrictModeChangedInternal(new: Boolean) {
        AppLogger.tag("MusicDetailViewModel")
            .log("handleRestrictModeChanged -> old[$restrictMode], new[$new]")
        // Repeated emissions of the same mode are ignored; only a real change forces a reload.
        if (restrictMode == new) {
            return
        }
        restrictMode = new
        startRequestStreamInfo(forceLoad = true)
    }

    /**
     * Built from the current basicInfo on each call, tagged with the music detail page type name
     * as "detail_from".
     */
    override fun createTransmit(): IBuriedPointTransmit = buildTransmit(basicInfo).apply {
        addParam(
            "detail_from",
            PageType.MusicDetail.typeName()
        )
    }

    companion object
}

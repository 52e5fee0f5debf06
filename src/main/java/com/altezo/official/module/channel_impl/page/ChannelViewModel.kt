/*
 * Drives a channel page: initData shows the loading state and the passed-in channel name, then
 * reloads the channel each time the login cookie LiveData emits. loadChannel fetches the channel
 * on the main dispatcher and turns the result into exactly one of three states: not-found, error,
 * or loaded (share URL, header badge, channel info and tabs). The lateinit channelUrl, channelName
 * and channelId must be assigned before initData, loadChannel, a share click or onFeedbackClick
 * runs. A successful load can replace channelName and channelUrl, so later retries and feedback
 * use the values returned by the server.
 */
package com.altezo.official.module.channel_impl.page

import channeltab.ChannelTabEntity
import channeldata.ChannelInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import aditem.BaseAdItem
import playlistheader.PlaylistHeaderProvider
import playlistheader.PlaylistHeaderUi
import channeldata.ChannelRepository
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.feedback_interface.FeedbackManager
import com.altezo.official.module.share_interface.ShareLinkHandler
import com.altezo.official.module.share_interface.ShareMyselfDataSource
import com.altezo.official.multipack.MultipackContext
import com.altezo.official.mvvm.LiveDataBinder
import com.tornero.altezo.official.R
import logging.AppLogger
import shareurl.ShareUrlProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelViewModel : PageViewModel(),
    PlaylistHeaderProvider,
    BaseAdItem {
    inner class HeaderUi : PlaylistHeaderUi {
        override val iconRes: MutableLiveData<Int> = MutableLiveData(R.attr.ui)
        override val countRes: MutableLiveData<Int> = MutableLiveData(0)
        override val title: MutableLiveData<String> = MutableLiveData()
        override val onShareClick = MutableLiveData<(View) -> Unit> {
            val transmit = BuriedPointTransmitFactory.create("channel")
            transmit.addParam("info", "channel")
            transmit.addParam("extra", channelId)
            // The isInitialized check keeps a click from reading the lateinit shareUrl before it
            // is set; a null title is shared as an empty string.
            if (this@ChannelViewModel::shareUrl.isInitialized) ShareLinkHandler.share(
                title.value ?: "", shareUrl, transmit
            )
        }

    }

    override fun multipackContext(): MultipackContext? {
        return headerActions as MultipackContext
    }

    /**
     * One HeaderUi instance backs the header, and initData and loadChannel write its title and
     * countRes.
     */
    override val headerActions: PlaylistHeaderUi = HeaderUi()

    private val titleRes = MutableLiveData(R.string.aqx)
    val titleResLiveData: MutableLiveData<Int>
        get() = titleRes
    private val subtitleRes = MutableLiveData(R.string.azk)
    val subtitleResLiveData: MutableLiveData<Int>
        get() = subtitleRes
    private val hintRes = MutableLiveData(R.string.rj)
    val hintResLiveData: MutableLiveData<Int>
        get() = hintRes

    private val errorVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorVisibleLiveData: MutableLiveData<Boolean>
        get() = errorVisible

    private val notFoundVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val notFoundVisibleLiveData: MutableLiveData<Boolean>
        get() = notFoundVisible

    private val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    override val loadingLiveData: MutableLiveData<Boolean>
        get() = loading
    private val videos: MutableLiveData<List<ChannelTabEntity>> = MutableLiveData(listOf())
    val videosLiveData: MutableLiveData<List<ChannelTabEntity>>
        get() = videos
    private val channelInfo: MutableLiveData<ChannelInfo> = MutableLiveData()
    val channelInfoLiveData: MutableLiveData<ChannelInfo>
        get() = channelInfo
    /**
     * Returns the same LiveData object as channelInfoLiveData, so observers of either name see
     * every update.
     */
    val homeInfo: MutableLiveData<ChannelInfo> get() = channelInfo

    private val loginState: MutableLiveData<Boolean> = MutableLiveData(false)
    val loginStateLiveData: MutableLiveData<Boolean>
        get() = loginState
    /**
     * Rewritten on every load, even when the load returns null, so it is empty until a load
     * returns a channel with params.
     */
    private var feedbackSource: String = ""
    /**
     * channelUrl and channelName can be overwritten by updateFromInfo after a load; channelId is
     * never changed here.
     */
    lateinit var channelUrl: String
    lateinit var channelName: String
    lateinit var channelId: String
    lateinit var shareUrl: String
    override fun initData() {
        loading.value = true
        headerActions.title.value = channelName
        // Reload the channel whenever the login cookie changes
        LiveDataBinder.observe(closeEvent, AccountHolder.getLoginCookieLiveData(), Observer<String> {
            AppLogger.tag("account").debug("ChannelViewModel: getLoginCookieLiveData onEach: $it")
            // Every emitted cookie value starts a new load; the loading flag set above is cleared
            // only inside loadChannel.
            loadChannel()
        })
    }

    fun loadChannel() {
        // With an empty URL the error state is shown at once and no request is made.
        if (TextUtils.isEmpty(channelUrl)) {
            loading.value = false
            errorVisible.value = true
            return
        }
        // Runs on Main so the plain value assignments below are made on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val channelAcc = ChannelRepository.load(channelUrl)
            feedbackSource = channelAcc?.params ?: ""
            loading.value = false
            // A null result means not-found, while a channel with no tabs falls through to the
            // error state below.
            if (channelAcc == null) {
                notFoundVisible.value = true
                return@launch
            }
            if (channelAcc.tabs.isEmpty()) {
                errorVisible.value = true
                return@launch
            }
            // This is the only place shareUrl is assigned. A share click before a successful load
            // does nothing.
            shareUrl = ShareUrlProvider.get().resolve(channelAcc.link)
            // postValue queues the update instead of setting it immediately; the badge is
            // R.attr.gj when sharing is enabled, otherwise 0.
            headerActions.countRes.postValue(
                if (ShareMyselfDataSource.instance().isEnabled()) R.attr.gj else 0
            )
            // Runs before channelInfo is published, so the header title already shows the server
            // title when observers react.
            updateFromInfo(channelAcc)
            channelInfo.value = channelAcc
            videos.value = channelAcc.tabs
        }
    }

    /**
     * Only non-empty values overwrite; for example, a returned title of "" keeps the name that was
     * passed in.
     */
    private fun updateFromInfo(info: ChannelInfo) {
        info.title.takeIf { !TextUtils.isEmpty(it) }?.let {
            channelName = it
            headerActions.title.value = it
        }
        info.url.takeIf { !TextUtils.isEmpty(it) }?.let {
            channelUrl = it
        }
    }

    /**
     * Clears both failure flags before reloading; with an empty URL, loadChannel turns the error
     * flag back on right away.
     */
    override fun onRetryClick(view: View) {
        errorVisible.value = false
        notFoundVisible.value = false
        loading.value = true
        loadChannel()
    }

    /**
     * Reads the lateinit fields, so it fails if they were never set; feedbackSource is empty
     * before a load returns params.
     */
    fun onFeedbackClick(view: View) {
        FeedbackManager.startFeedback(
            channelUrl,
            channelId,
            channelName,
            feedbackSource,
            FeedbackManager.FeedbackType.CHANNEL,
            getBuriedPointTransmit()
        )
    }

    /**
     * The JVM name keeps this property's getter from clashing with getBuriedPointTransmit(). The
     * value is built once, on first access, from the bundle held at that time, falling back to an
     * "unknown" transmit when there is no bundle.
     */
    @get:JvmName("lazyBuriedPointTransmit")
    private val buriedPointTransmit by lazy {
        (bundleLiveData.value as Bundle?)?.let {
            BuriedPointTransmitParser.parse(bundle = it)
        } ?: BuriedPointTransmitFactory.create("unknown")
    }

    fun getBuriedPointTransmit(): IBuriedPointTransmit {
        return buriedPointTransmit
    }
}

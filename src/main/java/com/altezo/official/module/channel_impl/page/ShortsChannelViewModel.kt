/*
 * Drives a channel page: initData turns on loading, seeds the header title from channelName and
 * reloads the channel whenever the login cookie LiveData emits. loadChannel fetches by channelUrl
 * on the main dispatcher and settles the page into a not-found, error or loaded state, setting
 * shareUrl and the header's state index on success. ChannelActionBinding is the header UI object,
 * and its share click reads shareUrl and channelId from this model. channelName must be set before
 * initData, channelUrl before loadChannel, and channelId before a share or report.
 */
package com.altezo.official.module.channel_impl.page

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import channeldata.ChannelRepository
import channeldata.ChannelInfo
import pageheader.PlaylistHeaderProvider
import pageheader.PlaylistHeaderUi
import aditem.BaseAdItem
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import resolver.ChannelIdResolver

class ShortsChannelViewModel : PageViewModel(), PlaylistHeaderProvider, BaseAdItem {
    /**
     * Assigned only after a load that returns a channel with videos; the share handler checks
     * isInitialized and does nothing until then.
     */
    lateinit var shareUrl: String
    lateinit var channelId: String

    private val channelActionLiveData: PlaylistHeaderUi = ChannelActionBinding()
    override fun getMultipackContext(): MultipackContext {
        return channelActionLiveData as MultipackContext
    }

    fun getChannelActions(): PlaylistHeaderUi {
        return channelActionLiveData
    }

    private val titleResLiveData = MutableLiveData(R.string.aqx)

    private val messageResLiveData = MutableLiveData(R.string.azk)

    private val buttonTextResLiveData = MutableLiveData(R.string.rj)

    /**
     * Shown both for an empty channelUrl and for a channel that loads with no videos; a null fetch
     * result uses notFoundViewState instead.
     */
    private val errorViewState = MutableLiveData(false)
    private val notFoundViewState = MutableLiveData(false)

    private val loadingViewState = MutableLiveData(false)

    private val channelInfoLiveData = MutableLiveData<ChannelInfo?>()

    private val refreshingLiveData = MutableLiveData(false)

    fun getTitleResId() = titleResLiveData
    fun getMessageResId() = messageResLiveData
    fun getButtonTextResId() = buttonTextResLiveData

    fun getErrorState() = errorViewState
    fun getNotFoundState() = notFoundViewState

    fun getLoadingState() = loadingViewState

    fun getChannelInfo() = channelInfoLiveData
    val homeInfo get() = channelInfoLiveData

    fun getRefreshing() = refreshingLiveData

    override fun initData() {
        loadingViewState.value = true
        getChannelActions().getTitleText().value = channelName
        // Each cookie emission runs a fresh loadChannel, so a login or logout reloads the page
        // with the new session.
        LiveDataBinder.bind(
            closeEvent,
            AccountHolder.getLoginCookieLiveData()
        ) { cookie ->
            AppLogger.getLogger("account").log("ChannelViewModel: getLoginCookieLiveData onEach: $cookie")
            loadChannel()
        }
    }

    fun loadChannel() {
        // An empty URL fails at once without a fetch, turning loading off and error on.
        if (channelUrl.isEmpty()) {
            loadingViewState.value = false
            errorViewState.value = true
            return
        }
        // Runs on Main so the LiveData fields below can be written with value, which must happen
        // on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val info = ChannelRepository.fetchChannel(channelUrl)
            loadingViewState.value = false
            // Both failure branches return before shareUrl is assigned, so sharing stays inactive
            // after a failed load.
            if (info == null) {
                notFoundViewState.value = true
                return@launch
            }
            if (info.videos.isEmpty()) {
                errorViewState.value = true
                return@launch
            }
            // The share link is resolved from the loaded channel's id.
            shareUrl = ChannelIdResolver.get().resolve(info.id)
            // The state index is 0 unless the dark check passes.
            getChannelActions().getStateIndex().postValue(
                if (ShareMyselfDataSource.get().isDark()) R.attr.gj else 0
            )
            // Name and URL are applied before the info is published, so observers of
            // channelInfoLiveData already see the updated channelName and channelUrl.
            applyChannelInfo(info)
            channelInfoLiveData.value = info
        }
    }

    /**
     * Null or empty fields keep the current values; a channel with no name keeps the title seeded
     * in initData. A returned URL replaces channelUrl, so a later retry fetches that URL.
     */
    private fun applyChannelInfo(info: ChannelInfo) {
        val name = info.name
        if (!name.isNullOrEmpty()) {
            channelName = name
            getChannelActions().getTitleText().value = name
        }
        val url = info.url
        if (!url.isNullOrEmpty()) {
            channelUrl = url
        }
    }

    lateinit var channelName: String
    lateinit var channelUrl: String

    /**
     * Clears both failure flags before reloading so the previous failure is not left visible.
     */
    override fun onRetryClick(view: View) {
        errorViewState.value = false
        notFoundViewState.value = false
        loadingViewState.value = true
        loadChannel()
    }

    fun reportChannel(view: View) {
        FeedbackManager.report(
            channelUrl,
            channelId,
            channelName,
            channelInfoLiveData.value?.shareUrl ?: "",
            FeedbackManager.FeedbackType.CHANNEL,
            buriedPointTransmit,
        )
    }

    /**
     * Evaluated on first access only: it parses bundleLiveData's value at that moment or falls
     * back to an "unknown" transmit, and keeps that result even if the bundle changes later.
     */
    private val buriedPointTransmitLazy = lazy {
        bundleLiveData.value?.let {
            BuriedPointTransmitParser.parse(it)
        } ?: BuriedPointTransmitFactory.create("unknown")
    }

    val buriedPointTransmit: IBuriedPointTransmit by buriedPointTransmitLazy

    inner class ChannelActionBinding : PlaylistHeaderUi {
        private val iconAttrLiveData = MutableLiveData(R.attr.ui)
        private val shapeStateLiveData = MutableLiveData(0)
        private val titleTextLiveData = MutableLiveData<String?>()
        /**
         * The share handler is installed at construction, so the header's click performs a share
         * without further setup.
         */
        private val clickListenerLiveData = MutableLiveData<((View) -> Unit)?>(ShareClickHandler())
        override fun getIconAttr() = iconAttrLiveData
        override fun getStateIndex() = shapeStateLiveData
        override fun getTitleText() = titleTextLiveData

        override fun getOnClick() = clickListenerLiveData

        inner class ShareClickHandler : (View) -> Unit {
            override fun invoke(view: View) {
                onShareClicked(view)
            }

            private fun onShareClicked(view: View) {
                if (!this@ShortsChannelViewModel::shareUrl.isInitialized) return
                val transmit = BuriedPointTransmitFactory.create("channel")
                transmit.addParam("info", "channel")
                transmit.addParam("extra", channelId)
                // Uses the header title, which is channelName or the loaded name, or an empty
                // string if none was set.
                val title = titleTextLiveData.value ?: ""
                ShareLinkHandler.share(title, shareUrl, transmit)
            }
        }
    }
}

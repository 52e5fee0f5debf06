/*
 * Base view model for channel tab pages, where subclasses supply loadTabData and sourceFrom.
 * tabEntity is the base tab and currentTabEntity the one loadTabData works from. Each login-cookie
 * emission resets currentTabEntity to tabEntity and reloads, so tabEntity must be assigned before
 * that binding first runs. openChannel sends the user through the login helper and calls the
 * subscription service only when the login result handler receives false.
 */
package com.altezo.official.module.channel_impl.page

import channeltab.ChannelTabEntity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.account_interface.AccountLoginHelper
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.altezo.official.mvvm.LiveDataBinder
import kotlinx.coroutines.launch
import java.io.Serializable
import channeldata.ChannelEntity

abstract class AbsChannelTabViewModel : PageViewModel(), ChannelItemActions {

    lateinit var tabEntity: ChannelTabEntity
    /**
     * Replaced by a picked sort and reset to tabEntity on each login-cookie change.
     */
    lateinit var currentTabEntity: ChannelTabEntity

    abstract fun loadTabData()
    
    abstract val sourceFrom: String

    /**
     * Built on first access only, so bundleLiveData must hold its value by then and later bundle
     * changes are not seen. Without a bundle a "channel_unknown" transmit is created, and either
     * way its from is set to sourceFrom.
     */
    val transmit: IBuriedPointTransmit by lazy {
        val param = bundleLiveData.value?.let {
            BuriedPointTransmitParser.parse(it)
        } ?: BuriedPointTransmitFactory.create("channel_unknown")
        param.setFrom(sourceFrom)
        param
    }

    override fun initData() {
        LiveDataBinder.bind(closeEvent, AccountHolder.loginCookieLiveData) {
            val tag = AppLogger.withTag("account")
            tag.info("AbsChannelTabViewModel: getLoginCookieLiveData onEach: $it")
            syncCurrentTab()
        }
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    /**
     * Any sort chosen through onSortSelected is dropped here.
     */
    private fun syncCurrentTab() {
        currentTabEntity = tabEntity
        loadTabData()
    }

    override fun openChannel(
        context: Context?,
        channel: ChannelEntity,
        index: Int,
        transmit: IBuriedPointTransmit
    ) {
        AccountLoginHelper.login(
            this,
            context
        ) {
            // Uses the transmit parameter, not the lazy property, and the cast requires that
            // object to be Serializable.
            setBuriedPointParams {
                Bundle().apply {
                    putSerializable("data_buried_point_params", transmit as Serializable)
                }
            }
            setLoginResultHandler {
                if (!it) {
                    // Launched in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModelScope.launch {
                        val service = SubscriptionModule.service
                        val finalChannelId = channel.channelId
                        val finalSubscribed = channel.isSubscribed
                        // A subscribed channel sends subscribedName, an unsubscribed one
                        // displayName.
                        val finalName = if (channel.isSubscribed) {
                            channel.subscribedName
                        } else {
                            channel.displayName
                        }
                        service.subscribe(
                            finalChannelId, finalSubscribed,
                            finalName, transmit,
                            this@AbsChannelTabViewModel.javaClass.name
                        )
                    }
                }

            }
        }
    }

    /**
     * This sort stays current until the next login-cookie change resets it.
     */
    override fun onSortSelected(sort: ChannelTabEntity) {
        currentTabEntity = sort
        loadTabData()
    }
}

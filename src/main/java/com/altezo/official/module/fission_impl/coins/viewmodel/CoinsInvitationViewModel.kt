/*
 * Supplies the coins invitation page with its list items. CoinsItemBuilder builds them once from
 * the current session and a tracking transmit tagged as coming from coins_invite.
 */
package com.altezo.official.module.fission_impl.coins.viewmodel

import repository.SessionHolder
import invite.InviteSource
import session.UserSession
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.CoinsItemBuilder
import com.altezo.official.page.list_business_interface.AdListItem

class CoinsInvitationViewModel : PageViewModel() {

    /**
     * Reads bundleLiveData on first access only. If no bundle is set by then, the transmit falls
     * back to an "unknown" one and keeps it afterwards.
     */
    val transmit: IBuriedPointTransmit by lazy {
        val bundle = bundleLiveData.value
        val data = bundle?.let {
            BuriedPointTransmitParser.fromBundle(it)
        } ?: BuriedPointTransmitFactory.create("unknown")
        data.setFrom("coins_invite")
        data
    }
    val source = "invite"
    /**
     * Lazy, so the items are built on first access with the session value at that moment, and they
     * are not rebuilt when the session changes.
     */
    val itemsLiveData by lazy {
        MutableLiveData<List<AdListItem<out ViewDataBinding>>>(buildItems())
    }

    // 构建 items
    private fun buildItems(
        session: UserSession? = SessionHolder.sessionFlow().value,
        time: Long? = null,
        inviteSource: InviteSource? = null,
        tag: String? = null
    ): List<AdListItem<out ViewDataBinding>> {
        return CoinsItemBuilder.build(session, transmit, time, inviteSource, tag)
    }

}

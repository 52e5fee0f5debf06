/*
 * Backs the user assets page: a PagedLoader calls request to build a list of Groupie items from
 * several modules, adding account data only when the user is signed in. Login and risk state reach
 * the page as LiveData built from flows. Account clicks start the login through AccountHolder.
 * Each time request builds a page, it also posts refreshEvent.
 */
package com.altezo.official.module.user_assets_impl.page.user_assets

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import any.LoginPromptItem
import paging.PageResult
import paging.PagedLoader
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.album_interface.AlbumModule
import com.altezo.official.module.history_interface.HistoryModule
import com.altezo.official.module.like_interface.LikePlaylistModule
import com.altezo.official.module.playlist_interface.PlaylistModule
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.altezo.official.module.wacth_later_interface.WatchLaterPlaylistModule
import com.altezo.official.multipack.AssetsProvider
import com.altezo.official.multipack.RiskStateSource
import com.xwray.groupie.Item
import adt.BottomSheetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import wp.WatchLaterPlaylistProvider

internal class UserAssetsViewModel : PageViewModel(), AssetsProvider {

    override val riskStateSource: RiskStateSource = UserAssetsRiskStateSource()
    /**
     * request never reads its refresh argument, so first loads and refreshes build the same full
     * list.
     */
    val pagedLoader: PagedLoader<Item> = PagedLoader(viewModelScope, ::request, null)
    /**
     * Read on every load, including refreshes, so a load after sign-in requests the account.
     */
    val isLoggedIn get() = AccountHolder.isLoggedIn()

    /**
     * distinctUntilChanged drops repeated values, so the input true, true, false delivers only
     * true then false to observers.
     */
    val loginState: LiveData<Boolean> = LoginFlow(BottomSheetRepository.observeState())
        .distinctUntilChanged()
        .asLiveData(Dispatchers.Main);

    override fun dispose() {
        pagedLoader.load(true)
    }

    val refreshEvent: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Clicks go to onAccountClick; the null check covers a null view passed in from the Java
     * callback.
     */
    val clickListener = View.OnClickListener { view -> view?.let { onAccountClick(it) } }

    fun onAccountClick(view: View) {
        val buriedPointTransmit = BuriedPointTransmitFactory
            .build(
                PageType.Library.pageName()
            )
        AccountHolder.login(view.context, buriedPointTransmit)
    }

    private suspend fun request(refresh: Boolean): PageResult<Item> {
        // When signed out, the account request is skipped, so user stays null and every
        // user-derived value below falls back.
        val response = if (isLoggedIn) WatchLaterPlaylistProvider.accountInfo().request() else null
        val user = response?.data()
        val items = mutableListOf<Item>()

        items.add(HistoryModule.createHistoryGroup(user?.historyList()))

        // postValue can be called from any thread, unlike setValue, and fires on every build right
        // after the history group is added.
        refreshEvent.postValue(Unit)
        // Optional groups are added only when their module returns non-null, so the item count can
        // vary between loads.
        SubscriptionModule.createGroup()?.run { items.add(this) }

        items.add(HistoryModule.createEntryGroup())

        // A missing playlist id becomes an empty string, not null.
        items.add(WatchLaterPlaylistModule.createGroup(user?.watchLaterPlaylistId() ?: ""))
        items.add(LikePlaylistModule.createGroup(user?.likePlaylistId() ?: ""))
        PlaylistModule.createGroup()?.run { items.add(this) }
        AlbumModule.createGroup()?.run { items.add(this) }

        // 未登录
        if (user == null) {
            // A null user, whether the account is signed out or the response carried no data, ends
            // the list with a login prompt.
            items.add(LoginPromptItem())
        }
        // The result always reports 200; an exception from the account request is not caught here,
        // so it reaches the loader.
        return PageResult(200, items)
    }

}

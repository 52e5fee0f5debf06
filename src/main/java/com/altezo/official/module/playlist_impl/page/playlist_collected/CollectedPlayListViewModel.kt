/*
 * Backs the page of collected playlists. A lazily built PagedLoader calls
 * requestAllCollectedPlayList, which fetches the collected playlists in one request and maps each
 * entry to a list item. Header values live in one private UiState object. That object serves as
 * both the header UI and the multipack context. dispose subscribes to account changes and playlist
 * like-state events in viewModelScope, and these events trigger a refreshing load of listLoader.
 */
package com.altezo.official.module.playlist_impl.page.playlist_collected

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import pageheader.PlaylistHeaderProvider
import pageheader.PlaylistHeaderUi

import paging.PageResult
import paging.PagedLoader

import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.base_impl.AppConstants
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountComponent
import com.altezo.official.multipack.MultipackContext
import com.xwray.groupie.Item
import com.tornero.altezo.official.R

import resource.toResString

import playlistevents.PlaylistLikeState
import repository.PlaylistRepository

import playlistdata.PlaylistDatabase
import playlistentities.SpecialPlaylistEntry
import playlistitems.PlaylistItem
import playlistitems.SpecialPlaylistItem
import playlistmodels.PlaylistModel
import playlistmodels.SpecialPlaylistModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CollectedPlayListViewModel: PageViewModel(), PlaylistHeaderProvider {

    /**
     * Header values start from fixed resources. The tint starts at 0 and the action listener at
     * null, so the header has no action until a caller posts one.
     */
    private class UiState: PlaylistHeaderUi {
        private val iconRes = MutableLiveData<Int>(R.attr.ui)
        private val iconTint: MutableLiveData<Int> = MutableLiveData(0)
        private val title = MutableLiveData<String>(R.string.ajv.toResString())
        private val actionListener: MutableLiveData<((View) -> Unit)?> = MutableLiveData(null)
        override fun getIconRes(): MutableLiveData<Int> {
            return iconRes
        }

        override fun getIconTint(): MutableLiveData<Int> {
            return iconTint
        }

        override fun getTitle(): MutableLiveData<String> {
            return title
        }

        override fun getActionListener(): MutableLiveData<((View) -> Unit)?> {
            return actionListener
        }
    }
    private val uiState: PlaylistHeaderUi = UiState()

    /**
     * Returns the same instance as getUiState, so both callers share one header state.
     */
    override fun getMultipackContext(): MultipackContext {
        return getUiState()
    }

    override fun getUiState(): PlaylistHeaderUi {
        return uiState
    }

    private val buriedPointTransmit: IBuriedPointTransmit = AppConstants.CollectedPlaylist.toTransmit()

    fun getBuriedPointTransmit(): IBuriedPointTransmit {
        return buriedPointTransmit
    }

    /**
     * Built on first access; the loader is bound to viewModelScope and to
     * requestAllCollectedPlayList, which takes a Boolean refresh flag.
     */
    val listLoader: PagedLoader<Item> by lazy { PagedLoader(viewModelScope, this::requestAllCollectedPlayList) }

    override fun dispose() {
        // Reload the list whenever the account changes
        AccountComponent.accountChangedFlow()
            .onEach {
                listLoader.load(true)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
        // Only PlaylistLikeState.Changed shows a toast and reloads; other event types pass through
        // unused. Both collectors end when viewModelScope is cancelled.
        PlaylistRepository.getInstance().eventFlow()
            .onEach {
                val event = it
                if(event is PlaylistLikeState.Changed) {
                    showToast(R.string.ah0)
                    listLoader.load(true)
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * Every call fetches the whole collected list at once. If the response has no data or no
     * playlists, the item list is null and only the code is passed on.
     */
    private suspend fun requestAllCollectedPlayList(isRefresh: Boolean): PageResult<Item> {
        val rooAllCollectedPlayLists = PlaylistDatabase.playlistApi().requestAllCollectedPlaylists()
        return PageResult(
            rooAllCollectedPlayLists.code,
            rooAllCollectedPlayLists.data?.playlists?.map {
                // SpecialPlaylistEntry values become SpecialPlaylistItem; any other entry becomes
                // a plain PlaylistItem, in response order.
                when (it) {
                    is SpecialPlaylistEntry -> SpecialPlaylistItem(SpecialPlaylistModel(it))
                    else -> PlaylistItem(PlaylistModel(it))
                }
            }
        )
    }
}

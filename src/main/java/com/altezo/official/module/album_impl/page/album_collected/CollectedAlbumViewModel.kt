/*
 * Backs a screen that lists collected albums, paged through a lazily built PagedLoader. The loader
 * calls requestCollectedAlbums for a first page and requestMoreCollectedAlbums for later ones, and
 * both end in fetchAlbumPage. fetchAlbumPage queries the album API with a page token, writes the
 * returned next token back onto the loader, and wraps each album in a CollectedAlbumItem that
 * shares one buriedPointTransmit. The header shows fixed CollectedAlbumState values, and dispose
 * ties account changes to a forced refresh.
 */
package com.altezo.official.module.album_impl.page.album_collected

import aag.CollectedAlbumItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ani.PlaylistHeaderProvider
import ani.PlaylistHeaderUi
import paging.PageResult
import paging.PagedLoader
import com.altezo.official.base_impl.PageCode
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountComponent as IAccountManager
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import dl.resString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import wp.IRemoteService

class CollectedAlbumViewModel : PageViewModel(), PlaylistHeaderProvider {

    override val viewState: PlaylistHeaderUi = CollectedAlbumState()
    val buriedPointTransmit: IBuriedPointTransmit =
        PageCode.CollectedAlbum.createTransmit()

    /**
     * The request functions read and write this loader's page token, so they must all use this one
     * lazily created instance.
     */
    val pagedLoader by lazy {
        PagedLoader<Item>(
            scope = viewModelScope,
            mapper = ::requestCollectedAlbums,
            more = ::requestMoreCollectedAlbums,
        )
    }

    /**
     * Each call starts another collector that lives until viewModelScope is cancelled; onEach sits
     * upstream of flowOn, so refresh(true) runs on Dispatchers.Main.
     */
    override fun dispose() {
        // Reload the album list whenever the account changes
        IAccountManager.accountChangeFlow()
            .onEach { event ->
                pagedLoader.refresh(true)
            }.flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    private suspend fun requestCollectedAlbums(isRefresh: Boolean): PageResult<Item> =
        fetchAlbumPage("")

    /**
     * Reuses the token that the previous fetchAlbumPage stored, so it depends on an earlier page
     * load.
     */
    private suspend fun requestMoreCollectedAlbums(): PageResult<Item> =
        fetchAlbumPage(pagedLoader.nextPageToken())

    private suspend fun fetchAlbumPage(pageToken: String): PageResult<Item> {
        val apiResponse = IRemoteService.albumApi()
            .getCollectedAlbums(pageToken)
        val status = apiResponse.status()
        val channelGroup = apiResponse.data()
        // A missing data block or token becomes an empty string.
        val nextPageToken = channelGroup?.nextPageToken().orEmpty()
        // The token is stored before the albums are mapped, so it is updated even when the list is
        // null.
        pagedLoader.setNextPageToken(nextPageToken)
        // items stays null when there is no data or no album list, but the status is still
        // returned.
        val items = channelGroup?.albums()
            ?.map {
                CollectedAlbumItem(it, buriedPointTransmit)
            }
        return PageResult(
            code = status,
            data = items
        )
    }


    class CollectedAlbumState : PlaylistHeaderUi {
        override val icon: MutableLiveData<Int> =
            MutableLiveData<Int>(R.attr.ui)
        override val count: MutableLiveData<Int> =
            MutableLiveData<Int>(0)
        override val text: MutableLiveData<String> =
            MutableLiveData<String>(R.string.aun.resString())
        override val clickListener: MutableLiveData<((View) -> Unit)?> =
            MutableLiveData<((View) -> Unit)?>(null)
    }

}

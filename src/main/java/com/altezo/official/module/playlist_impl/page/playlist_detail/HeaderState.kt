/*
 * Exposes the playlist header's navigation icon, menu icon, title and menu click as LiveData for
 * PlaylistHeaderUi; PlaylistDetailViewModel writes the title and menu icon through the getters.
 * Clicking the menu emits the model's current options list into itemsFlow, so the menu shows
 * whatever options the model holds at click time.
 */
package com.altezo.official.module.playlist_impl.page.playlist_detail

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tornero.altezo.official.R
import header.PlaylistHeaderUi

class HeaderState(
    private val model: PlaylistDetailViewModel
) : PlaylistHeaderUi {

    override val iconRes = MutableLiveData<Int>(R.attr.ui)
    private val badgeCount = MutableLiveData<Int>(0)
    private val thumbnail = MutableLiveData<String?>()
    private val clickListener = MutableLiveData<(View) -> Unit> (
         {
            model.itemsFlow.tryEmit(model.options)
        }
    )

    override fun getNavigationIcon(): MutableLiveData<Int> {
        return iconRes
    }

    override fun getMenuIcon(): MutableLiveData<Int> {
        return badgeCount
    }

    override fun getTitle(): MutableLiveData<String?> {
        return thumbnail
    }

    override fun getMenuClick(): MutableLiveData<(View) -> Unit> {
        return clickListener
    }
}

/*
 * Drives a dialog that creates a playlist. The dialog binds its name input to nameData. The host
 * must call setPlaylist and setDescription before create is pressed. onCreateClick checks the
 * name, asks PlaylistActions to create the playlist, logs a tracking event and turns on loading.
 * Closing the dialog, or pressing create without a playlist or description, sets the dismiss
 * event.
 */
package com.altezo.official.module.playlist_impl.page.playlist_create

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.playlist_interface.PlaylistSource
import com.tornero.altezo.official.R

import playlistactions.PlaylistActions
import playlisttracking.PlaylistTracker

class PlaylistCreateViewModel: PageViewModel(), DialogPage {

    /**
     * Set to true after a create request is sent.
     */
    override val loading = MutableLiveData<Boolean>(false)

    private val dismissEvent = MutableLiveData<Boolean>(false)

    override fun loadingLiveData(): MutableLiveData<Boolean> {
        return loading
    }

    override fun getDismissEvent(): MutableLiveData<Boolean> {
        return dismissEvent
    }

    /**
     * These are theme attribute ids, not color values.
     */
    private val hintColorAttr: Int = R.attr.co

    private val textColorAttr: Int = R.attr.pv

    fun getHintColorAttr(): Int = hintColorAttr

    fun getTextColorAttr(): Int = textColorAttr

    private val nameData = MutableLiveData<String>()

    fun getNameData(): MutableLiveData<String> = nameData

    private var playlist: PlaylistSource? = null

    fun setPlaylist(playlist: PlaylistSource?) {
        this.playlist = playlist
    }

    private var description: String? = null

    fun setDescription(description: String?) {
        this.description = description
    }

    fun onCloseClick(view: View) {
        getDismissEvent().setValue(true)
    }

    /**
     * A missing playlist or description closes the dialog. A null or blank name leaves it open
     * with no message.
     */
    fun onCreateClick(view: View) {
        val playlistTemp = playlist
        val descriptionTemp = description
        if (playlistTemp == null || descriptionTemp == null) {
            getDismissEvent().setValue(true)
            return
        }
        val name = nameData.getValue()
        if (name.isNullOrBlank()) {
            return
        }
        // Names with angle brackets are rejected
        if (name.contains("<") || name.contains(">")) {
            showToast(R.string.auv)
            return
        }
        // The name is sent as typed, surrounding spaces included, since only blankness was
        // checked.
        playlistService.createPlaylist(name, descriptionTemp)
        PlaylistTracker.track("create")
        loading.setValue(true)
    }

    /**
     * Resolved through getViewModel on first use.
     */
    val playlistService: PlaylistActions by lazy { getViewModel(PlaylistActions::class.java) }
}

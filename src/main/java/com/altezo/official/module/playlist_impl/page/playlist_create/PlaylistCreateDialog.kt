/*
 * Collects the name of a new playlist. createMainViewModel gives the view model the source and
 * params from the arguments. Each edit of the name goes into the view model's name data, and close
 * and confirm call the view model. While loading is true, confirm is disabled. The service's
 * created result shows a toast and then either closes the dialog or clears loading so the user can
 * try again.
 */
package com.altezo.official.module.playlist_impl.page.playlist_create

import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.playlist_interface.PlaylistSource
import com.tornero.altezo.official.R
import header.themeColor

/** The dialog that makes a new playlist, named by the user, holding the source it was opened for. */
class PlaylistCreateDialog : DialogPageHelper<PlaylistCreateViewModel>() {

    override fun createMainViewModel() = getViewModel(PlaylistCreateViewModel::class.java).apply {
        // The nullable cast lets a missing source through as null instead of throwing.
        setPlaylist(requireArguments().getSerializable(KEY_SOURCE) as PlaylistSource?)
        setDescription(requireArguments().getString(KEY_PARAMS))
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.ck, 145)

    override fun onPageCreate() {
        val root = requireView()
        val name = root.findViewById<EditText>(R.id.create_name)
        name.setHintTextColor(requireContext().themeColor(page.getHintColorAttr()))
        name.setTextColor(requireContext().themeColor(page.getTextColorAttr()))
        // Every edit is pushed, clearing too, which gives an empty string.
        name.doAfterTextChanged { page.getNameData().value = it?.toString() }
        root.findViewById<android.view.View>(R.id.create_close).setOnClickListener(page::onCloseClick)
        val create = root.findViewById<android.view.View>(R.id.create_confirm)
        create.setOnClickListener(page::onCreateClick)
        // Only a loading value of exactly true disables confirm; null counts as not loading.
        page.loading.observe(viewLifecycleOwner) { create.isEnabled = it != true }
        page.playlistService.created.observe(viewLifecycleOwner) { done ->
            Toast.makeText(requireContext(), if (done) R.string.playlist_created else R.string.playlist_edit_failed_plain, Toast.LENGTH_SHORT).show()
            // On failure the dialog stays open and clearing loading enables confirm again.
            if (done) dismissAllowingStateLoss() else page.loading.value = false
        }
    }

    companion object {
        private const val KEY_SOURCE = "source"
        private const val KEY_PARAMS = "params"

        @JvmStatic
        fun newInstance(source: PlaylistSource, params: String) =
            PlaylistCreateDialog().apply { arguments = bundleOf(KEY_SOURCE to source, KEY_PARAMS to params) }
    }
}

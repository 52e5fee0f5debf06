package com.altezo.official.module.playlist_impl.page

import android.content.Context
import androidx.core.os.bundleOf
import com.altezo.official.util.PageOpener
import com.altezo.official.module.playlist_impl.page.playlist_collected.CollectedPlayListFragment
import com.altezo.official.module.playlist_impl.page.playlist_detail.PlaylistDetailFragment

/** Opens the playlist module's pages over the page in front. */
object PlaylistPages {

    /** The page of the playlist [url] names, titled [name] until it loads. */
    fun openDetail(context: Context, name: String, url: String) =
        PageOpener.open(context, PlaylistDetailFragment().apply {
            arguments = bundleOf(PlaylistDetailFragment.KEY_NAME to name, PlaylistDetailFragment.KEY_URL to url)
        })

    /** The playlists the account saved. */
    fun openCollected(context: Context) = PageOpener.open(context, CollectedPlayListFragment())
}

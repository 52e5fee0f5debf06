package com.altezo.official.module.detail_interface

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import com.tornero.altezo.official.otoapp.util.MiniPlayerLauncher
import com.tornero.altezo.official.player.EventTracker
import entity.PlaylistVideoDto
import navinfo.PlayerNavInfo

/** Opens the player page on a video of a list. */
object DetailPageLauncher {

    /**
     * Hands the player [videos] as its queue, starting at [index]. The main page opens the player
     * when it hears the player start; once a player has started in the process, the page is
     * opened here, where the main page has room for it and none shows yet. With [playlistId] the
     * queue is that playlist of the site.
     */
    fun play(context: Context, videos: List<PlaylistVideoDto>, index: Int, from: String, playlistId: String? = null): String {
        val key = PlayerSdk.play(context, videos.map { it.id }, videos.map { it.title }, index, from, playlistId)
        var base: Context? = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        val activity = base as? FragmentActivity ?: return key
        val holder = activity.findViewById<android.view.View?>(R.id.fragment_player_holder)
        if (EventTracker.isPlayerStarted() && holder != null &&
            activity.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) == null) {
            MiniPlayerLauncher.open(activity.supportFragmentManager, PlayerNavInfo(key, from))
        }
        return key
    }
}

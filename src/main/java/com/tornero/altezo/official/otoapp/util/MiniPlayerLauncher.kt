package com.tornero.altezo.official.otoapp.util

import androidx.fragment.app.FragmentManager
import com.altezo.official.player.PlayerFragment
import com.tornero.altezo.official.R
import navinfo.PlayerNavInfo
import sheet.BottomSheetRepository

/** Opens the player in the main page's player holder. */
object MiniPlayerLauncher {

    /** Puts the player for [nav] into the holder and shows the sheet collapsed, as the mini player. */
    @JvmStatic
    fun open(fragmentManager: FragmentManager, nav: PlayerNavInfo) {
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_player_holder, PlayerFragment.newInstance(nav.queueKey))
            .commitAllowingStateLoss()
        BottomSheetRepository.collapse()
    }
}

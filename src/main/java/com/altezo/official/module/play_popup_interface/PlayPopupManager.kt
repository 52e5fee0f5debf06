package com.altezo.official.module.play_popup_interface

import androidx.fragment.app.FragmentManager
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import system.PermissionUtils

/** Prompts for the permission lock-screen play needs; confirming leads to its system page. */
object PlayPopupManager {

    @JvmStatic
    fun show(fragmentManager: FragmentManager, transmit: IBuriedPointTransmit, cancelable: Boolean) {
        PlayPopupGuide.show(fragmentManager, transmit, cancelable, {}) {
            PlayPopupGuide.handleConfirm(transmit, PermissionUtils.canDrawOverlays(it.context))
        }
    }
}

/*
 * Shows the guide to the draw-over-other-apps permission and handles its confirm. show builds a
 * GuideDialog from four fixed string resources and passes on the caller's cancellability and
 * reactions. handleConfirm, which a confirm reaction calls (PlayPopupManager wires it so), logs
 * the result and opens the system page of that permission only when it is not yet granted.
 */
package com.altezo.official.module.play_popup_interface

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentManager
import aur.AppHolder
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.tornero.altezo.official.R
import logging.AppLogger

/** The guide to the permission that playing over the lock screen needs (drawing over other apps). */
object PlayPopupGuide {

    @JvmStatic
    fun show(
        fragmentManager: FragmentManager,
        transmit: IBuriedPointTransmit,
        cancelable: Boolean,
        onCancel: () -> Unit,
        onConfirm: (View) -> Unit
    ) {
        // Logged before the dialog is built, so a guide that fails to show still leaves this line.
        AppLogger.tag("PlayPopup").log("permission guide from ${transmit.from}")
        GuideDialog.newInstance(
            R.string.safe_screen_start_permission_dialog_title,
            R.string.safe_screen_start_permission_dialog_description,
            R.string.popup_player_open_permission_dialog_positive,
            R.string.popup_player_open_permission_dialog_negative
        ).apply {
            // With false, back and outside taps no longer cancel, so onCancel runs only from the
            // cancel button.
            isCancelable = cancelable
            setOnCancel(onCancel)
            setOnConfirm(onConfirm)
        }.show(fragmentManager)
    }

    /** After a guide's confirm: opens the system page of the permission unless it is [granted]. */
    @JvmStatic
    fun handleConfirm(transmit: IBuriedPointTransmit, granted: Boolean) {
        AppLogger.tag("PlayPopup").log("permission guide confirmed from ${transmit.from}, granted: $granted")
        // Already granted: there is no page to open, only the log line above.
        if (granted) return
        val context = AppHolder.getContext()
        // The context need not be an activity, so NEW_TASK is added for startActivity to work from
        // it; the package uri points the page at this app.
        context.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

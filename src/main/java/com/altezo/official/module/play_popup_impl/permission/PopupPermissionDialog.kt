/*
 * Shows a permission prompt on top of CommonDialog, in two variants: newInstance for the popup
 * player and newLockInstance for the lock-screen flow, which adds a flag and an optional extra
 * label. In the lock variant a positive click hands control to positiveClickListener and closes
 * the dialog. In the other variant it logs an ad event, opens the system permission settings and
 * sets starCheckPermission. That flag makes onResume close the dialog when the user comes back,
 * and makes onDismiss report whether the permission is now granted. The tracking params travel in
 * the arguments bundle, which show and onDismiss read back.
 */
package com.altezo.official.module.play_popup_impl.permission

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.altezo.official.ad.ad_interface.AdEventTracker
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.play_background_interface.BackgroundPlayback
import com.altezo.official.page.dialog_business.common.CommonDialog
import com.altezo.official.page.dialog_business.common.CommonDialogViewModel

import com.tornero.altezo.official.R

import adevent.AdEvent
import dc.DialogCover
import dialogconfig.DialogType
import system.PermissionUtils

import icepick.Icepick

import java.io.Serializable

import kotlinx.coroutines.Job

class PopupPermissionDialog : CommonDialog() {

    companion object {
        /**
         * Builds the popup-player variant; the transmit object is cast to Serializable, so an
         * implementation that is not Serializable throws ClassCastException here.
         */
        fun newInstance(iBuriedPointTransmit: IBuriedPointTransmit): PopupPermissionDialog {
            val dialog = PopupPermissionDialog()
            val bundle = CommonDialog.createArguments(
                R.string.popup_player_open_permission_dialog_title,
                R.string.popup_player_open_permission_dialog_description,
                R.string.popup_player_open_permission_dialog_positive,
                R.string.popup_player_open_permission_dialog_negative
            ).apply {
                putSerializable("data_buried_point_params", iBuriedPointTransmit as Serializable)
            }
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Builds the lock-screen variant with its own title and description; byLockActivity true
         * passes text_latter as an extra label, false passes null, and the flag is stored for
         * onPositiveClick to choose its branch.
         */
        fun newLockInstance(iBuriedPointTransmit: IBuriedPointTransmit, byLockActivity: Boolean): PopupPermissionDialog {
            val dialog = PopupPermissionDialog()
            val bundle = CommonDialog.createArguments(
                R.string.safe_screen_start_permission_dialog_title,
                R.string.safe_screen_start_permission_dialog_description,
                R.string.popup_player_open_permission_dialog_positive,
                R.string.popup_player_open_permission_dialog_negative,
                if(byLockActivity) R.string.text_latter else null,
            ).apply {
                putBoolean("key_is_from_lockremindactivity", byLockActivity)
                putSerializable("data_buried_point_params", iBuriedPointTransmit as Serializable)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    private var job: Job? = null

    @JvmField
    var starCheckPermission = false

    override fun getDialogType(): DialogType {
        return DialogType.Permission
    }

    override fun getPageName(): String {
        return "PopupPlayerPermission"
    }

    override fun onPositiveClick(view: View) {
        // Null arguments or a missing key give false here, so the settings branch runs.
        if (arguments?.getBoolean("key_is_from_lockremindactivity") == true) {
            positiveClickListener?.invoke(view)
            dismissAllowingStateLoss()
        } else {
            AdEventTracker.logEvent(AdEvent.PopPermissionJump)
            PermissionUtils.jumpToPermissionSetting(view.context)
            // Set after launching settings, so the onResume that fires when the user returns sees
            // it and dismisses.
            starCheckPermission = true
        }
    }

    override fun onNegativeClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the permission settings closes the dialog.
        if(starCheckPermission){
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A missing key reads as 0 and skips the call, while null arguments give null, which is
        // unequal to 0; the checkbox state comes from the shared CommonDialogViewModel.
        if ((arguments?.getInt("key_checked_id") != 0) && (vm<CommonDialogViewModel>().checkedState.value == true)) {
            BackgroundPlayback.onPermissionDialogChecked()
        }
        if(starCheckPermission){
            // Reports only after the settings round trip, passing the permission state as it is at
            // dismissal; the non-null cast throws if the params are absent.
            PopupPermissionReporter.report(
                arguments?.getSerializable("data_buried_point_params") as IBuriedPointTransmit,
                PermissionUtils.hasPermission(context)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }


    /**
     * Reads the tracking params from arguments, so one of the factories must have run first, then
     * reports them before showing with the Cover option.
     */
    fun show(fragmentManager: FragmentManager) {
        val iBuriedPointTransmit = arguments?.getSerializable("data_buried_point_params") as IBuriedPointTransmit
        PopupPermissionReporter.report(iBuriedPointTransmit)

        super.show(listOf(DialogCover.Cover), fragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Icepick state is restored only on recreation; a fresh create has no bundle.
        savedInstanceState?.let { Icepick.restoreInstanceState(this, it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }
}

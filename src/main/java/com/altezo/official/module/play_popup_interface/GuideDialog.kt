package com.altezo.official.module.play_popup_interface

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A guide prompt: title, text, confirm and cancel, with the reactions its caller sets. */
class GuideDialog : DialogFragment() {

    private var cancelAction: (() -> Unit)? = null
    private var confirmAction: ((View) -> Unit)? = null

    /** Runs on the cancel button and when the dialog is cancelled. */
    fun setOnCancel(action: () -> Unit) {
        cancelAction = action
    }

    /** Runs on the confirm button, with that button. */
    fun setOnConfirm(action: (View) -> Unit) {
        confirmAction = action
    }

    /** Shows this guide in place of one with the same title still showing. */
    fun show(fragmentManager: FragmentManager) {
        val tag = "guide#" + requireArguments().getInt(ARG_TITLE)
        (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
        show(fragmentManager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(ARG_TITLE))
            .setMessage(args.getInt(ARG_MESSAGE))
            .setPositiveButton(args.getInt(ARG_CONFIRM)) { dialog, _ ->
                confirmAction?.invoke((dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
            }
            .setNegativeButton(args.getInt(ARG_CANCEL)) { _, _ -> cancelAction?.invoke() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAction?.invoke()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_CONFIRM = "confirm"
        private const val ARG_CANCEL = "cancel"

        /** A guide with these string resources. */
        @JvmStatic
        fun newInstance(title: Int, message: Int, confirm: Int, cancel: Int) = GuideDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE, title)
                putInt(ARG_MESSAGE, message)
                putInt(ARG_CONFIRM, confirm)
                putInt(ARG_CANCEL, cancel)
            }
        }
    }
}

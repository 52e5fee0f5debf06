/*
 * Builds the comments pages' delete confirmation and shows it at once. It returns the shown dialog
 * so the caller can dismiss it. Only the positive button runs the action, and Cancel just closes.
 */
package com.altezo.official.module.comments_impl.comment.ui

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.tornero.altezo.official.R

/** The comments pages' confirm dialogs. */
class CommentDialogHelper(private val fragment: Fragment) {

    /** Asks before deleting; [action] deletes. */
    fun createDialog(action: () -> Unit): Dialog =
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.comments_delete_confirm)
            .setPositiveButton(R.string.comments_delete) { _, _ -> action() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()

    /**
     * Gives the same dialog as createDialog.
     */
    fun createDeleteDialog(action: () -> Unit): Dialog = createDialog(action)
}

typealias ActionDialogFactory = CommentDialogHelper
typealias CommentDialogProvider = CommentDialogHelper

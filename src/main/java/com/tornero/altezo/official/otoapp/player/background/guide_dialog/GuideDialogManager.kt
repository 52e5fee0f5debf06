/*
 * Passes GuideDialog.newInstance the reminder's string resources in the order title, description,
 * positive button, negative button.
 */
package com.tornero.altezo.official.otoapp.player.background.guide_dialog

import com.altezo.official.module.play_popup_interface.GuideDialog
import com.tornero.altezo.official.R

/** Makes the lock-screen reminder's guide: keep playing, or close. */
object GuideDialogManager {

    /**
     * JvmStatic lets Java callers use GuideDialogManager.newInstance() without going through
     * INSTANCE.
     */
    @JvmStatic
    fun newInstance(): GuideDialog = GuideDialog.newInstance(
        R.string.lock_screen_remind_title,
        R.string.lock_screen_remind_description,
        R.string.lock_screen_remind_positive,
        R.string.lock_screen_remind_negative
    )
}

/*
 * Builds the list of feature reminder lines shown by the dialog, computed once per view model on
 * the first access of items.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import reminder.ReminderItem
import com.altezo.official.module.play_background_interface.BackgroundPlayback
import com.altezo.official.module.play_popup_interface.PopupPlayback
import com.tornero.altezo.official.R
import util.ResourceUtils

class CoinsNewFeatureReminderDialogViewModel : BaseCoinsDialogViewModel() {

    val items: List<ReminderItem> by lazy { ReminderItemsProvider.buildItems() }
}

object ReminderItemsProvider {

    /**
     * The order is fixed: c9 first, then the background and popup entries when those features
     * report enabled or available, then c7 and ld, so the list holds three to five items.
     */
    fun buildItems(): List<ReminderItem> {
        val result = mutableListOf<ReminderItem>()

        result.add(ReminderItem(ResourceUtils.getString(R.string.c9)))

        if (BackgroundPlayback.isEnabled()) {
            result.add(ReminderItem(ResourceUtils.getString(R.string.c5)))
        }

        if (PopupPlayback.isAvailable()) {
            result.add(ReminderItem(ResourceUtils.getString(R.string.la)))
        }

        result.add(ReminderItem(ResourceUtils.getString(R.string.c7)))
        result.add(ReminderItem(ResourceUtils.getString(R.string.ld)))

        return result
    }
}

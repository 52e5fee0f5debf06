/*
 * Stateless click listener, shared through INSTANCE, that ignores which button was pressed and
 * only dismisses the dialog; it serves as the pause-history dialog's cancel action.
 */
package com.altezo.official.module.settings_impl.history;

import android.content.DialogInterface;

final class HistoryPauseDismissListener implements DialogInterface.OnClickListener {
    public static final HistoryPauseDismissListener INSTANCE = new HistoryPauseDismissListener();

    HistoryPauseDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

/*
 * Stateless click listener, shared through INSTANCE, that dismisses the dialog whatever button was
 * pressed; the clear-history dialog uses it for its cancel button.
 */
package com.altezo.official.module.settings_impl.history;

import android.content.DialogInterface;

final class HistoryClearDismissListener implements DialogInterface.OnClickListener {
    public static final HistoryClearDismissListener INSTANCE = new HistoryClearDismissListener();

    HistoryClearDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

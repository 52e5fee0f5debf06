/*
 * Single shared click listener that OTADTActivity attaches to its show ad button.
 */
package com.altezo.official.ad.adbusiness.test;

import android.view.View;

final class ShowAdClickListener implements View.OnClickListener {
    public static final ShowAdClickListener INSTANCE = new ShowAdClickListener();

    @Override
    public final void onClick(final View view) {
    }
}

/*
 * Single shared click listener that OTADTActivity attaches to its load ad button.
 */
package com.altezo.official.ad.adbusiness.test;

import android.view.View;

final class LoadAdClickListener implements View.OnClickListener {
    public static final LoadAdClickListener INSTANCE = new LoadAdClickListener();

    @Override
    public final void onClick(final View view) {
    }
}

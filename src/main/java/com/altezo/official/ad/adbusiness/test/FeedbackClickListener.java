/*
 * Single shared click listener that OTADTActivity attaches to its feedback icon button.
 */
package com.altezo.official.ad.adbusiness.test;

import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {
    public static final FeedbackClickListener INSTANCE = new FeedbackClickListener();

    @Override
    public final void onClick(final View view) {
    }
}

/*
 * Abstract ad view that adds a fullscreen flag and a display count defaulting to 5, neither of
 * which is read in this class.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public abstract class FullBaseView extends BaseAdView {

    protected boolean fullscreen;
    protected int displayCount = 5;

    public FullBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

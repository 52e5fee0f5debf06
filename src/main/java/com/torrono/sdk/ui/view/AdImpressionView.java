/*
 * Abstract base that reports an ad impression once the view sits in a window and passes later
 * attach and detach events to subclass hooks.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

abstract class AdImpressionView extends BaseAdView {

    public AdImpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected View.OnAttachStateChangeListener attachListener = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            onViewAttached();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            onViewDetached();
        }
    };

    protected void checkAttached() {
        // Removing first keeps repeated calls from registering the listener twice.
        removeOnAttachStateChangeListener(attachListener);
        addOnAttachStateChangeListener(attachListener);
        // A window token exists only while attached; otherwise error 60001 is reported instead of
        // an impression.
        if (getWindowToken() != null) {
            onImpression();
        } else {
            reportError(60001, "View didn't attach to window");
        }
    }


    /**
     * reportError, onViewDetached and onForcedImpression do nothing here; subclasses override
     * them.
     */
    protected void reportError(int errorCode, String msg) {

    }

    void onViewDetached() {
    }

    abstract void onViewAttached();

    abstract void onImpression();

    void onForcedImpression() {
    }

}

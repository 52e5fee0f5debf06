/*
 * A final FrameLayout subclass whose only constructor, protected, passes a null Context to its
 * parent.
 */
package com.altezo.official.module.livechat_impl.ui.widget;

import android.widget.FrameLayout;

public final class NameContentTextView extends FrameLayout {
    protected NameContentTextView() {
        super(null);
    }
}

/*
 * Extends the collapsing toolbar so that, when its parent does not fix its height, it takes at
 * least a set fraction of the screen height, read from the heightRatio XML attribute. The
 * constructor reads that ratio and installs an insets listener; onMeasure measures the children,
 * computes the height floor once, then measures again at an exact height.
 */
package com.altezo.official.module.music_detail_impl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import util.DisplayUtils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.altezo.official.module.music_detail_impl.R;

/**
 * 自定义 CollapsingToolbarLayout;
 * 可以相对当前设备的高度，确保最小高度；
 */
public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Screen-derived minimum height in pixels; -1 means not yet computed, so the screen height is
     * read once per view.
     */
    private int cachedHeight = -1;
    /**
     * Fraction of the screen height taken from XML; the default 0 turns the height floor off.
     */
    private float heightRatio;

    public CustomCollapsingToolbarLayout(Context context, AttributeSet set) {
        super(context, set);
        readAttributes(context, set, 0);

        installInsetsListener();
    }

    private void readAttributes(Context context, AttributeSet attributeSet, int identifier) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CustomCollapsingToolbarLayout, identifier, 0);
        heightRatio = typedArray.getFloat(R.styleable.CustomCollapsingToolbarLayout_heightRatio, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so the children have measured heights for getChildrenHeight below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (mode != View.MeasureSpec.EXACTLY && heightRatio > 0) {
            if (cachedHeight == -1) {
                int deviceHeight = DisplayUtils.getScreenHeight(getContext());
                // Example: a 2000 px screen with ratio 0.4 gives 800; a tallest child of 650 px
                // still yields 800, one of 900 px yields 900.
                cachedHeight = (int) (deviceHeight * heightRatio);
            }
            int nvHeight = getChildrenHeight();
            nvHeight = Math.max(cachedHeight, nvHeight);

            int measureSpec = View.MeasureSpec.makeMeasureSpec(nvHeight, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, measureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void installInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(this, CustomCollapsingToolbarLayout::keepWindowInsets);
    }

    private int getChildrenHeight() {
        int h = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            h = Math.max(h, getChildAt(i).getMeasuredHeight());
        }
        return h;
    }

    // Passes the insets through unchanged
    private static WindowInsetsCompat keepWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return windowInsets;
    }

}

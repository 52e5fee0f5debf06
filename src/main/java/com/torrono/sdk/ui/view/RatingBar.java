package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The stars of an app ad's store rating, shown read-only. */
public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }

    public void setStar(float rating) {
        setRating(rating);
    }
}

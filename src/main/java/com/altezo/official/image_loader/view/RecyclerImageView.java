/*
 * An AppCompatImageView subclass that adds only the (Context, AttributeSet) constructor used for
 * XML inflation and a draw override that passes straight to the superclass.
 */
package com.altezo.official.image_loader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RecyclerImageView extends AppCompatImageView {
    
    private final String name = "RecyclerImageView";
    
    public RecyclerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }
}

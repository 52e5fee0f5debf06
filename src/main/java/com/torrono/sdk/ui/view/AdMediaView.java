/*
 * Ad media frame: after inflating its layout it stacks a full-size, centre-cropped background
 * image under a centered MediaView, which is drawn above because it is added later. fullWidth,
 * read from XML, picks whether the media fills the height and wraps its width or fills the width
 * and wraps its height. setBgFuzzy puts a blurred copy of a bitmap in the background.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torrono.sdk.R;
import com.torrono.sdk.util.ShareLinkHandler;

public class AdMediaView extends FrameLayout {

    private ImageView backgroundView;
    private MediaView mediaView;
    private final boolean fullWidth;

    public AdMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.b);
        fullWidth = styled.getBoolean(R.styleable.b_c, false);
        styled.recycle();
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(com.tornero.altezo.official.R.layout.r9, this);

        backgroundView = new ImageView(getContext());
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mediaView = new MediaView(getContext());
        LayoutParams mediaLP;
        if (fullWidth) {
            mediaLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        } else {
            mediaLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        mediaLP.gravity = Gravity.CENTER;
        addView(mediaView, mediaLP);
    }

    public void setBgFuzzy(Bitmap bitmap) {
        Runtime rt = Runtime.getRuntime();
        try {
            if (bitmap == null) {
                return;
            }
            // The bitmap's byte count is compared with the heap the VM currently holds, not its
            // free part; a 1080x1920 ARGB_8888 bitmap is 8,294,400 bytes, and blurring is skipped
            // unless the heap is larger.
            long threshold = bitmap.getByteCount();
            long hole = rt.totalMemory();
            if (hole <= threshold) {
                return;
            }
            // Any Throwable thrown here, including OutOfMemoryError, is swallowed and the
            // background keeps its old image.
            Bitmap bgBitmap = ShareLinkHandler.blur(bitmap, 15, false, 0.5f);
            backgroundView.setImageBitmap(bgBitmap);
        } catch (Throwable ignore) {
        }
    }

    public MediaView getMediaView() {
        return mediaView;
    }

}

/*
 * Gives the view to the ad through bindAd, which sets the countdown and starts the image load.
 * When the image arrives, onImageLoaded reports the impression and starts the tick runnable. The
 * runnable counts down once a second until it closes the view. resume and stop let the host pause
 * and restart the count. close and destroy both clear the pending tick. close also runs the closer
 * set by setListeners.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrono.sdk.response.AdContent;

import listener.SplashAdCallback;

/**
 * A splash ad: the ad's image over the whole screen and a skip button counting down the seconds
 * it stays (the ad's splash duration, else 5). The image's first showing is its impression; a tap
 * on it is its click; the end of the count or a skip closes it.
 */
public class OpenScreenView extends BaseAdView {
    private Runnable closer;
    private SplashAdCallback callback;
    private final TextView skipView;
    private int countdown;
    private boolean counting;

    /**
     * Each run shows the seconds left, takes one off, and posts itself again a second later. At
     * zero it closes. With a duration of 3, the button shows 3, 2 and 1, and the view closes about
     * 3 s after the image loads.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                skipView.setText(countdown + "s  Skip");
                countdown--;
                postDelayed(this, 1000);
            } else {
                close();
            }
        }
    };

    public OpenScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adType = "splash";
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x99000000);
        skipView.setPadding(24, 12, 24, 12);
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, 48, 48, 0);
        addView(skipView, skipParams);
        skipView.setOnClickListener(v -> close());
        // A tap on the image goes through the base view's click handling before the callback hears
        // of the click.
        imageView.setOnClickListener(v -> handleClick("0", () -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        }));
    }

    public void setListeners(Runnable closer, SplashAdCallback callback) {
        this.closer = closer;
        this.callback = callback;
    }

    public void bindAd(AdContent ad) {
        adContent = ad;
        // With no ad, the view closes at once, without loading or counting.
        if (ad == null) {
            close();
            return;
        }
        // A missing splash setting, or a duration of zero or less, falls back to 5 seconds.
        countdown = ad.splashInfo != null && ad.splashInfo.duration > 0 ? ad.splashInfo.duration : 5;
        loadImage();
    }

    @Override
    protected void onImageLoaded(Drawable drawable) {
        trackImpression();
        if (callback != null) {
            callback.onAdImpression();
        }
        // The count starts only once the image has shown, so resume cannot start it early.
        counting = true;
        post(tick);
    }

    @Override
    protected void onError(int code, String description) {
        close();
    }

    public void resume() {
        if (counting) {
            // The pending tick is removed first, so only one tick chain runs after a resume.
            removeCallbacks(tick);
            post(tick);
        }
    }

    public void stop() {
        removeCallbacks(tick);
    }

    private void close() {
        counting = false;
        removeCallbacks(tick);
        if (closer != null) {
            closer.run();
        }
    }

    @Override
    public void destroy() {
        counting = false;
        removeCallbacks(tick);
        super.destroy();
    }
}

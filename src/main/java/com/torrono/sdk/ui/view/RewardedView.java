/*
 * Takes the ad through bindAd, which hands its video to MediaView and registers this view for the
 * player's state callbacks. Those callbacks drive the rest. onAdShown reports the impression.
 * onVideoCompleted pays the reward and allows closing. onVideoStopped only allows closing. The
 * closable flag starts false and becomes true on completion, on a stop, or when the ad has no
 * video. canClose exposes this flag.
 */
package com.torrono.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.torrono.sdk.response.AdContent;

import adstate.AdViewListener;
import listener.AdListener2;
import listener.RewardCallback;

/**
 * A rewarded video: the ad's video over the whole screen. Its start is the impression, a tap is
 * the click, and playing it to the end earns the reward; only then (or when the video cannot
 * play) may the ad be closed, with the close button or back.
 */
public class RewardedView extends FullBaseView implements AdViewListener {
    private AdListener2 listener;
    private final MediaView mediaView;
    private final ImageView closeView;
    private boolean closable;

    public RewardedView(Context context) {
        super(context, null);
        adType = "reward";
        mediaView = new MediaView(context);
        addView(mediaView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setVisibility(GONE);
        addView(closeView, new LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        // The close button does what a back press does, and it needs the view's context to be an
        // Activity.
        closeView.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        mediaView.setOnClickListener(v -> handleClick("1", () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }));
    }

    public void setAdListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void bindAd(AdContent ad) {
        adContent = ad;
        // An ad without a video URL reports failure code 4002 and becomes closable at once, so the
        // page can still be left.
        if (ad == null || ad.video == null || ad.video.url == null) {
            if (listener != null) {
                listener.onAdFailed(4002, "No Ads");
            }
            allowClose();
            return;
        }
        mediaView.setAdSateListener(this);
        mediaView.loadAd(ad, adType, false);
    }

    @Override
    public void onAdShown(long duration) {
        trackImpression();
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onVideoCompleted() {
        // The reward is paid only when the view was not yet closable, and only to a RewardCallback
        // listener. A completion after a stop, or a second completion, pays nothing.
        if (!closable && listener instanceof RewardCallback) {
            ((RewardCallback) listener).onRewarded(adContent.rewardInfo);
        }
        allowClose();
    }

    @Override
    public void onVideoStopped() {
        allowClose();
    }

    private void allowClose() {
        closable = true;
        closeView.setVisibility(VISIBLE);
    }

    /**
     * Becomes true after the video has completed or stopped, or when binding failed.
     */
    public boolean canClose() {
        return closable;
    }

    public void resume() {
        mediaView.resume();
    }

    public void pause() {
        mediaView.pause();
    }

    @Override
    public void destroy() {
        // The base view is torn down first, then the media player is reset.
        super.destroy();
        mediaView.reset();
    }
}

/*
 * Shows a rewarded ad full screen with the same flow as RewardedActivity, except that rewardedView
 * is public. The JSON in the "AD_CONTENT" extra becomes an AdContent whose listenerId selects the
 * RewardCallback; the view is built in code, bound to the ad and set as the whole content. Pause,
 * resume and destroy reach the view before the superclass, and back is refused until canClose
 * allows it.
 */
package com.torrono.sdk.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.RewardedView;
import com.torrono.sdk.util.AdEventTracker;
import com.google.gson.Gson;

import registry.RewardedListenerRegistry;

import listener.AdListener2;
import listener.RewardCallback;

public class RewardedLanActivity extends BaseActivity {
    private String unitId;
    private AdContent adContent;
    public RewardedView rewardedView;
    private RewardCallback rewardCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra("UNIT_ID");
        String data = getIntent().getStringExtra("AD_CONTENT");
        adContent = new Gson().fromJson(data, AdContent.class);
        rewardedView = new RewardedView(this);
        if (adContent != null) {
            rewardCallback = RewardedListenerRegistry.listeners.get(adContent.listenerId);
        }
        // A non-null callback must also implement AdListener2 or this cast throws
        // ClassCastException; null passes through.
        rewardedView.setAdListener((AdListener2) rewardCallback);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        rewardedView.bindAd(adContent);
        setContentView(rewardedView, params);
    }

    @Override
    protected void onResume() {
        if (rewardedView != null) {
            rewardedView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (rewardedView != null) {
            rewardedView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (rewardedView != null) {
            rewardedView.pause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (rewardedView != null) {
            // A false result swallows the press and keeps the ad on screen.
            boolean skip = rewardedView.canClose();
            if (!skip) {
                return;
            }
        }
        if (rewardCallback != null) {
            rewardCallback.onAdClosed();
        }
        AdEventTracker.trackExit(adContent, this, "reward video");
        if (adContent != null) {
            // Dropped after onAdClosed so the registry no longer hands this callback out.
            RewardedListenerRegistry.listeners.remove(adContent.listenerId);
        }
        super.onBackPressed();
    }
}

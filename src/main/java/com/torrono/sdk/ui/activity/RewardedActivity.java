/*
 * Shows a rewarded ad in a RewardedView built in code and sized to fill the window. The ad arrives
 * as JSON in the "AD_CONTENT" extra, and its RewardCallback is looked up by listenerId. Back
 * presses are ignored until the view allows closing; then the callback hears of the close, an exit
 * event is logged and the registry entry is removed before the activity finishes.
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

public class RewardedActivity extends BaseActivity {
    private String unitId;
    private AdContent adContent;
    private RewardedView rewardedView;
    private RewardCallback rewardCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra("UNIT_ID");
        String adString  = getIntent().getStringExtra("AD_CONTENT");
        adContent = new Gson().fromJson(adString, AdContent.class);
        rewardedView = new RewardedView(this);
        if (adContent != null) {
            rewardCallback = RewardedListenerRegistry.listeners.get(adContent.listenerId);
        }
        // A non-null callback must also implement AdListener2 or this cast throws
        // ClassCastException; a null one passes through unchanged.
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
            // While canClose is false the press is swallowed, so the user cannot leave the ad
            // early.
            boolean skip = rewardedView.canClose();
            if (!skip) {
                return;
            }
        }
        if (null != rewardCallback) {
            rewardCallback.onAdClosed();
        }
        AdEventTracker.trackExit(adContent, this, "reward video");
        if (adContent != null) {
            // Removed only after onAdClosed has run, so the callback is still reachable for the
            // close notice.
            RewardedListenerRegistry.listeners.remove(adContent.listenerId);
        }
        super.onBackPressed();
    }
}

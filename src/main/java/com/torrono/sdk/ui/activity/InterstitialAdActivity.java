/*
 * Hosts an interstitial ad full screen. The ad arrives as JSON in the "AD_CONTENT" extra and is
 * parsed with Gson, its AdListener is looked up in AdRegistry by listenerId, and an
 * InterstitialAdView binds and shows it. Media pauses on stop and resumes on resume. Back leaves
 * only once the view reports it is ready to close; then the listener hears onAdClosed, a dismiss
 * is tracked and the registry entry is removed.
 */
package com.torrono.sdk.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrono.sdk.R;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InterstitialAdView;
import com.torrono.sdk.util.AdEventTracker;
import com.google.gson.Gson;

import ads.AdRegistry;

import listener.AdListener;

public class InterstitialAdActivity extends BaseActivity {
    private String unitId;
    private AdContent adContent;
    private InterstitialAdView adView;
    private AdListener listener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra("UNIT_ID");
        final String adStr = getIntent().getStringExtra("AD_CONTENT");
        this.adContent = new Gson().fromJson(adStr, AdContent.class);
        adView = new InterstitialAdView(this);
        // With a view id set, Android can save and restore the view's state across recreation.
        adView.setId(R.id.f);
        if (adContent != null) {
            // If parsing yields null, the listener stays null and the view is bound with null
            // content.
            listener = (AdListener) AdRegistry.listeners.get(adContent.listenerId);
        }

        adView.setAdListener(listener);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        adView.bindAd(adContent);
        setContentView(adView, layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resumeMedia();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adView != null) {
            adView.pauseMedia();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored until isReadyToClose returns true.
        if (adView == null || adView.isReadyToClose()) {
            if (listener != null) {
                listener.onAdClosed();
            }
            // Cleared so this activity calls onAdClosed at most once and stops holding the
            // listener.
            listener = null;
            AdEventTracker.trackDismiss(adContent, this, "interstitial");
            AdRegistry.listeners.remove(adContent.listenerId);
            super.onBackPressed();
        }
    }
}

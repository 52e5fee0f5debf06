/*
 * Shows a splash ad full screen. onCreate turns the JSON in the "AD_CONTENT" extra into an
 * AdContent, fetches the SplashAdCallback registered under its unitid, logs either a show or a
 * failed show, and hands that callback plus finish to OpenScreenView. Resume, stop and destroy are
 * forwarded to the view; onDestroy also tells the callback the ad closed, logs how long it was on
 * screen and drops the registry entry.
 */
package com.torrono.sdk.ui.activity;

import android.os.Bundle;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.OpenScreenView;
import com.torrono.sdk.util.AdEventTracker;
import com.google.gson.Gson;
import com.tornero.altezo.official.R;

import cache.AdCacheManager;

import registry.SplashListenerRegistry;

import listener.SplashAdCallback;

public class OpenScreenActivity extends BaseActivity {


    private OpenScreenView screenView;
    private AdContent adContent;
    private SplashAdCallback splashCallback;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qp);
        // Start of the display time that is reported when the activity is destroyed.
        startTime = System.currentTimeMillis();
        screenView = findViewById(com.torrono.sdk.R.id.w2);
        String data = getIntent().getStringExtra("AD_CONTENT");
        // Gson yields null for a null extra, so a missing extra leaves adContent null and is
        // handled by the null checks below.
        adContent = new Gson().fromJson(data, AdContent.class);
        if (adContent != null) {
            splashCallback = SplashListenerRegistry.listeners.get(adContent.unitid);
        }
        if (adContent != null && adContent.splashInfo == null) {
            AdCacheManager.getInstance().onSplashInfoMissing(adContent.unitid);
        }
        if (adContent != null) {
            AdEventTracker.trackShow(OpenScreenActivity.this, adContent);
        } else {
            AdEventTracker.trackShowFailed(OpenScreenActivity.this);
        }
        screenView.setListeners(this::finish, splashCallback);
        screenView.bindAd(adContent);

    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (screenView != null) {
            screenView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (screenView != null) {
            screenView.stop();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (screenView != null) {
            screenView.destroy();
        }
        if (splashCallback != null) {
            splashCallback.onAdClosed();
        }
        if (adContent != null) {
            // Elapsed milliseconds since onCreate, sent as text: created at 1000 and destroyed at
            // 6500 gives "5500".
            AdEventTracker.trackClose(OpenScreenActivity.this, adContent, String.valueOf(System.currentTimeMillis() - startTime));
            SplashListenerRegistry.listeners.remove(adContent.unitid);
        }
    }
}

/*
 * Small ad-info overlay: a button and a privacy text that open the privacy policy page in a
 * browser. bindContent wires both click listeners, so taps do nothing until it is called. The
 * first button tap only reveals the text; later button taps and any text tap open the page, and
 * every tap is logged as an "overlay" event for the given ad type.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrono.sdk.R;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.util.AdEventTracker;

public class AdInfoView extends FrameLayout {

    private ImageView infoButton;
    private TextView infoText;
    private boolean infoShown;
    private String privacyPolicyUrl;
    /**
     * True selects the r6 layout. Built from code it is always true; from XML it comes from the
     * styled attribute, default false.
     */
    private final boolean compact;

    public AdInfoView(Context context) {
        super(context);
        compact = true;
        initViews(context);
    }

    public AdInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.h);
        compact = styled.getBoolean(R.styleable.h_p, false);
        // A TypedArray must be recycled once its values are read.
        styled.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        if (!compact) {
            LayoutInflater.from(context).inflate(com.tornero.altezo.official.R.layout.r5, this);
        } else {
            LayoutInflater.from(context).inflate(com.tornero.altezo.official.R.layout.r6, this);
        }
        infoButton = findViewById(R.id.sa);
        infoText = findViewById(R.id.aq);
        privacyPolicyUrl = "https://www.sdk-vendor.example/en/privacy-policy";
    }

    public void bindContent(AdContent adContent, String adType) {
        infoButton.setOnClickListener(v -> onInfoClick(adContent, adType, v));
        infoText.setOnClickListener(v -> onPolicyClick(adContent, adType, v));
    }

    private void onInfoClick(AdContent adContent, String adType, View v) {
        trackClick(adContent, adType);
        // infoShown is never cleared, so after the first tap the text stays visible and each later
        // tap opens the page.
        if (!infoShown) {
            infoText.setVisibility(VISIBLE);
            infoShown = true;
        } else {
            openPrivacyPolicy();
        }
    }

    private void onPolicyClick(AdContent adContent, String adType, View v) {
        trackClick(adContent, adType);
        openPrivacyPolicy();
    }

    private void trackClick(AdContent adContent, String adType) {
        // "1" when showType is "video" or "vast", otherwise "0", including when showType is null.
        String videoFlag = adContent.showType != null && (adContent.showType.equals("video") || adContent.showType.equals("vast")) ? "1" : "0";
        AdEventTracker.trackEvent(adContent, getContext(), videoFlag, null, "overlay", adType);
    }

    private void openPrivacyPolicy() {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
        browse.addCategory(Intent.CATEGORY_BROWSABLE);
        // Needed because getContext() may not be an Activity, and starting an activity from
        // another context requires a new task.
        browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(browse);
    }

}

/*
 * Shows a full-screen interstitial ad in one of three forms chosen by showType: a static image, a
 * video or VAST clip, or HTML loaded into a WebView. bindAd picks the form and, for html and
 * video, posts timeoutTask; if no start callback cancels it within 10 seconds, the ad becomes
 * closable in the "error" state. showState tracks the current stage. A tap on the root view,
 * accepted only once canClose is true, moves a video to an HTML end card or a static end page,
 * moves html to a static page, and closes the hosting Activity from static or error. countdownTask
 * counts the skip seconds down on the main handler and sets canClose at zero; pauseMedia and
 * resumeMedia stop and restart it.
 */
package com.torrono.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.Image;
import com.torrono.sdk.util.AdEventTracker;
import com.torrono.sdk.util.ListUtils;
import com.tornero.altezo.official.R;

import adview.AdViewListener;

import java.util.HashMap;
import java.util.List;

import omsdk.OmSdkManager;

import adload.AdRegistry;
import adload.MoreAppLoader;

import listener.AdListener;

import webclient.AdWebClient;

public class InterstitialAdView extends FullBaseView
        implements View.OnClickListener, AdViewListener, AdWebClient.MediaStateListener {
    private TextView titleView;
    private TextView descView;
    private TextView ctaButton;
    private ViewGroup htmlContainer;
    private WebView webView;
    private AdMediaView mediaView;
    private TextView skipView;
    private AdMoreAppView moreAppView;
    private RatingBar ratingBar;
    /**
     * Ad format copied from AdContent in bindAd: "static", "html", "vast" or "video".
     */
    private String showType;
    /**
     * Current stage: "static", "video", "html" or "error". onClick switches on it, so a layout
     * must have set it before the root view can be tapped.
     */
    private String showState;
    private AdListener adListener;
    /**
     * Gates closing through the root view. It is set when a countdown ends, by onAllowClose or by
     * timeoutTask, and cleared by each new countdown or HTML load.
     */
    private boolean canClose;
    /**
     * Set by a tap on a media container; loadMoreApps waits for it, so more apps load only on a
     * resume that follows a click.
     */
    private boolean clicked;
    private boolean moreAppsLoaded;
    private OmSdkManager omManager;
    private boolean firstPlay = true;
    private boolean mediaStarted;
    /**
     * The first resumeMedia follows the initial show, so it must not adjust or repost a countdown
     * that startCountdown has already posted.
     */
    private boolean firstResume = true;
    private int countdown;
    private View ratingContainer;
    private boolean countdownActive;
    private boolean mediaShown;
    private ImageView closeImage;

    /**
     * Posted by bindAd with a 10-second delay for html and video ads; onAdStart and onAdFinished
     * remove it. If it runs first, the ad becomes closable and the next tap finishes the Activity
     * through the error branch.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            canClose = true;
            showState = "error";
        }
    };

    public InterstitialAdView(Context context) {
        this(context, null);
    }

    public InterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        adType = "interstitial";
        inflate(getContext(), R.layout.r8, this);
    }

    public void bindAd(AdContent adContent) {
        this.adContent = adContent;
        if (this.adContent == null) {
            return;
        }
        this.showType = this.adContent.showType;
        omManager = new OmSdkManager(this);
        // Seconds for the end-page countdown that follows a video or HTML stage, kept separate
        // from skipAfter, which times the first stage.
        displayCount = this.adContent.endpageSkipAfter;

        if (this.showType == null) {
            return;
        }
        switch (this.showType) {
            case "static":
                // The landscape layout is used when the ad has no image or when the first image's
                // width is at least its height (e.g. 1200x628). This case returns without a
                // timeout because showMedia starts the countdown at once.
                this.adContent.isLandscape = isLandscapeImage(this.adContent.image);
                showMedia(this.adContent, true);
                return;
            case "html":
                showHtml(this.adContent, adContent.html);
                SdkExecutors.getMainHandler().postDelayed(timeoutTask, 10000);
                break;
            case "vast":
            case "video":
                showMedia(this.adContent, false);
                SdkExecutors.getMainHandler().postDelayed(timeoutTask, 10000);
                break;
            default:
                break;
        }
    }

    private boolean isLandscapeImage(List<Image> list) {
        return ListUtils.isEmpty(list) || list.get(0).h <= list.get(0).w;
    }

    /**
     * For HTML, inflates the web layout into htmlContainer and records any failure in hasError
     * instead of throwing. Otherwise, picks the landscape or portrait set of ids and fills the
     * info views from adContent.
     */
    private void setupLayout(boolean isLandscapeImage, boolean isHtml) {
        View content = findViewById(com.torrono.sdk.R.id.d);
        content.setOnClickListener(this);
        skipView = content.findViewById(com.torrono.sdk.R.id.zj);
        closeImage = content.findViewById(com.torrono.sdk.R.id.dg);

        if (isHtml) {
            showState = "html";
            htmlContainer = findViewById(com.torrono.sdk.R.id.u0);
            htmlContainer.setVisibility(VISIBLE);
            try {
                View htmlAdView = View.inflate(getContext(), R.layout.qq, null);
                htmlContainer.addView(htmlAdView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                webView = findViewById(com.torrono.sdk.R.id.r);
                AdInfoView infoView = findViewById(com.torrono.sdk.R.id.hd);
                infoView.bindContent(adContent, "interstitial");
            } catch (Exception e) {
                e.printStackTrace();
                hasError = true;
            }
        } else {
            AdInfoView infoView;
            if (isLandscapeImage) {
                bindMediaViews(com.torrono.sdk.R.id.in, com.torrono.sdk.R.id.v, com.torrono.sdk.R.id.wu);
                infoView = findViewById(com.torrono.sdk.R.id.q);
            } else {
                bindMediaViews(com.torrono.sdk.R.id.hk, com.torrono.sdk.R.id.e, com.torrono.sdk.R.id.r3);
                infoView = findViewById(com.torrono.sdk.R.id.x);
            }

            infoView.bindContent(adContent, "interstitial");
            moreAppView = findViewById(com.torrono.sdk.R.id.iy);
            // The more-apps view is laid out for the device's current orientation, which can
            // differ from the image-based layout chosen above.
            Configuration configuration = getResources().getConfiguration();
            moreAppView.initView(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);

            // Must run after bindMediaViews, because it writes into the views that call looked up.
            bindAdInfo();
        }
    }

    /**
     * Shows the chosen media container and makes it clickable so that onClick receives its id. The
     * info views are looked up inside infoContainerId because both layouts use the same child ids.
     */
    private void bindMediaViews(int mediaContainerId, int mediaViewId, int infoContainerId) {
        View container = findViewById(mediaContainerId);
        container.setVisibility(VISIBLE);
        container.setOnClickListener(this);

        mediaView = findViewById(mediaViewId);
        View infoContainer = findViewById(infoContainerId);
        iconView = infoContainer.findViewById(com.torrono.sdk.R.id.w);
        titleView = infoContainer.findViewById(com.torrono.sdk.R.id.fh);
        descView = infoContainer.findViewById(com.torrono.sdk.R.id.pi);
        ctaButton = infoContainer.findViewById(com.torrono.sdk.R.id.y);
        ratingContainer = infoContainer.findViewById(com.torrono.sdk.R.id.t);
    }

    private void showMedia(AdContent ad, boolean isStatic) {
        setupLayout(ad.isLandscape, false);
        // Stops here when no media view was found, so nothing further is shown.
        if (mediaView == null)
            return;
        MediaView mediaContent = mediaView.getMediaView();
        imageView = mediaContent.getCenterImage();
        // The image loads in both modes; for static ads its completion in onImageLoaded counts the
        // impression.
        loadImage();

        if (isStatic) {
            showState = "static";
            fullscreen = true;

            if (omManager != null) {
                omManager.startStaticSession(ad.omSDKInfo);
            }
            mediaContent.attachCenterImage(ad);
            startCountdown(adContent.skipAfter);
        } else {
            showState = "video";
            if (omManager != null) {
                omManager.startVideoSession(ad.omSDKInfo, mediaContent);
            }
            mediaContent.setAdSateListener(this);
            // Playback reports back through this view's listener callbacks. The close image stays
            // hidden until onAllowClose fires or a countdown ends.
            mediaContent.loadAd(ad, "1", false);
            if (closeImage != null) {
                closeImage.setVisibility(GONE);
            }
        }
        // Recorded so that closing an HTML stage reuses the media layout instead of building it
        // again; it is also passed to the OM HTML session.
        mediaShown = true;
    }

    private void showHtml(AdContent ad, String htmlCode) {
        setupLayout(ad.isLandscape, true);
        // After a layout failure, no page is loaded and only the close image is shown.
        if (hasError) {
            if (closeImage != null) {
                closeImage.setVisibility(VISIBLE);
            }
            return;
        }
        // Closing stays blocked until the start callback begins a countdown or onAllowClose fires.
        canClose = false;
        webView.setOnTouchListener(((v, event) -> onWebTouch(v, event)));
        webView.setWebViewClient(new AdWebClient(ad, getContext(), "interstitial",
                () -> notifyWebLoaded(), null, null, this));
        AdEventTracker.reportHtmlShow(getContext(), adContent, "interstitial");
        if (omManager != null) {
            // The OM script is inserted into the markup before loading so that it becomes part of
            // the page.
            htmlCode = omManager.injectScript(getContext(), htmlCode);
        }
        // Relative URLs in the markup resolve against AdWebClient.BASE_URL.
        webView.loadDataWithBaseURL(AdWebClient.BASE_URL, htmlCode, "text/html", "utf-8", null);
    }

    /**
     * Reports an interaction on each finger lift and returns false, so the WebView still receives
     * the touch.
     */
    private boolean onWebTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            reportInteraction();
        }
        return false;
    }

    private void notifyWebLoaded() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    private void reportInteraction() {
        AdEventTracker.trackInteraction(adContent, getContext(), "interactive");
    }

    /**
     * Uses "Install" when the ad has no button text. The skip label shows skipAfter until the
     * countdown overwrites it.
     */
    private void bindAdInfo() {
        titleView.setText(adContent.title);
        descView.setText(adContent.desc);

        if (!TextUtils.isEmpty(adContent.adBtn)) {
            ctaButton.setText(adContent.adBtn);
        } else {
            ctaButton.setText("Install");
        }

        skipView.setText(adContent.skipAfter + " seconds");

        if (ratingContainer != null) {
            TextView ratingText = ratingContainer.findViewById(com.torrono.sdk.R.id.rx);
            ratingText.setText("(" + adContent.rating + ")");
            ratingBar = ratingContainer.findViewById(com.torrono.sdk.R.id.gz);
            ratingBar.setStar(adContent.rating);
        }
    }

    /**
     * Each call resets the remaining seconds and blocks closing. Posting countdownTask without a
     * delay shows the first value at once, and the task then reposts itself every second. skipView
     * and closeImage must already be bound.
     */
    public void startCountdown(int seconds) {
        countdownActive = true;
        countdown = seconds;
        canClose = false;
        skipView.setVisibility(VISIBLE);
        closeImage.setVisibility(GONE);
        SdkExecutors.getMainHandler().post(countdownTask);
    }

    /**
     * True only when closing is allowed and the current stage is full-screen, i.e. a static stage
     * or an ad without an image.
     */
    public boolean isReadyToClose() {
        return canClose && fullscreen;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on either media container (landscape or portrait) counts as a click: video formats
        // call handleClick with "1", other formats with "0" and also send reportClick.
        if (id == com.torrono.sdk.R.id.in || id == com.torrono.sdk.R.id.hk) {
            if (showType.equals("video") || showType.equals("vast")) {
                if (omManager != null) {
                    omManager.reportClick();
                }
                handleClick("1", () -> notifyVideoReady());
            } else {
                if (omManager != null) {
                    omManager.reportClick();
                }
                handleClick("0", () -> notifyCtaClicked());

                String clickType = adContent.showType != null
                        && (adContent.showType.equals("video")
                                || adContent.showType.equals("vast")) ? "1"
                                        : "0";
                AdEventTracker.reportClick(adContent, getContext(), clickType, adType);
            }
            clicked = true;
        } else if (id == com.torrono.sdk.R.id.d && canClose) {
            AdEventTracker.reportClose(adContent, getContext(), "interstitial");
            pauseMedia();
            switch (showState) {
                // After a video, the media view is reset on the first call only. An HTML end card
                // follows if the ad has VAST HTML; otherwise a static end page starts with the
                // displayCount countdown.
                case "video":
                    startMedia();
                    if (!TextUtils.isEmpty(adContent.htmlVastCode)) {
                        showHtml(adContent, adContent.htmlVastCode);
                        return;
                    }
                    fullscreen = true;
                    showState = "static";
                    startCountdown(displayCount);
                    break;
                case "html":
                    // Without an image there is no static page to fall back to, so the ad closes:
                    // the listener is told, its registry entry is removed, and the Activity is
                    // finished. getContext() must be an Activity here.
                    if (TextUtils.isEmpty(adContent.getFirstImageUrl())) {
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        AdRegistry.listeners.remove(adContent.listenerId);
                        ((Activity) getContext()).finish();
                        return;
                    }
                    if (htmlContainer != null) {
                        htmlContainer.setVisibility(GONE);
                    }
                    // The media layout is built only if no media stage was shown before; otherwise
                    // the existing layout just gets a new countdown.
                    if (!mediaShown) {
                        showMedia(adContent, true);
                    } else {
                        startCountdown(displayCount);
                    }
                    showState = "static";
                    fullscreen = true;
                    break;
                case "error":
                // Error and static stages both end the ad in the same way.
                case "static":
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    AdRegistry.listeners.remove(adContent.listenerId);
                    ((Activity) getContext()).finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void notifyVideoReady() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    private void notifyCtaClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    /**
     * Called from resumeMedia; loads more apps once, and only after a click while the stage is
     * static. A missing category is sent as an empty string.
     */
    private void loadMoreApps() {
        if (!clicked || moreAppsLoaded || !showState.equals("static"))
            return;

        moreAppsLoaded = true;
        HashMap params = new HashMap<>();
        if (adContent.appCategory == null) {
            params.put("refer_cate", "");
        } else {
            params.put("refer_cate", adContent.appCategory);
        }
        params.put("unitid", adContent.moreAppTagId);

        new MoreAppLoader(getContext(), adContent.moreAppTagId, adContent.adType).load(params,
                list -> onMoreAppsLoaded(list));
    }

    private void onMoreAppsLoaded(List apps) {
        moreAppView.setDate(apps);
        // The description is hidden once the list arrives, but only when a rating bar was bound.
        if (ratingBar != null) {
            descView.setVisibility(GONE);
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override protected void onImageLoaded(Drawable drawable) {
        // Only static ads count the impression on image load; other formats count it in onAdStart
        // or onAdFinished. Any bitmap is also passed to setBgFuzzy.
        if (adContent.showType.equals("static")) {
            if (omManager != null) {
                omManager.reportImageLoaded(true);
            }
            if (adListener != null) {
                adListener.onAdImpression();
            }
            trackImpression();
            if (omManager != null) {
                omManager.reportImpression();
            }
        }
        if (drawable instanceof BitmapDrawable) {
            mediaView.setBgFuzzy(((BitmapDrawable) drawable).getBitmap());
        }
    }

    @Override protected void onError(int code, String message) {
        if (adListener != null) {
            adListener.onAdFailed(code, message);
        }
    }

    /**
     * Counts the impression for HTML ads, starts the skipAfter countdown and cancels the 10-second
     * timeout. Without an image the ad is full-screen from this point, because no static stage
     * will follow.
     */
    @Override public void onAdStart() {
        if (adContent.showType.equals("html")) {
            if (adListener != null) {
                adListener.onAdImpression();
            }
            trackImpression();
        }
        startCountdown(adContent.skipAfter);
        SdkExecutors.getMainHandler().removeCallbacks(timeoutTask);
        trackClose();
        if (TextUtils.isEmpty(adContent.getFirstImageUrl())) {
            fullscreen = true;
        }
        if (omManager != null) {
            omManager.startHtmlSession(webView, mediaShown);
        }
    }

    /**
     * Resets the media once, then shows the VAST HTML end card if there is one; otherwise it
     * switches to a full-screen static page with the displayCount countdown.
     */
    @Override public void onMediaReady() {
        startMedia();
        if (!TextUtils.isEmpty(adContent.htmlVastCode)) {
            showHtml(adContent, adContent.htmlVastCode);
        } else {
            showState = "static";
            startCountdown(displayCount);
            fullscreen = true;
        }
    }

    /**
     * Counts the impression, starts the skipAfter countdown and cancels the timeout, then reports
     * video load and start to OM.
     */
    @Override public void onAdFinished(long playTimestamp) {
        if (adListener != null) {
            adListener.onAdImpression();
        }

        trackImpression();
        startCountdown(adContent.skipAfter);
        SdkExecutors.getMainHandler().removeCallbacks(timeoutTask);

        if (omManager != null) {
            omManager.reportVideoLoaded(true);
            omManager.reportVideoStart();
        }
    }

    @Override public void onAllowClose() {
        canClose = true;
        if (closeImage != null) {
            closeImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Resets the media view only on the first call; later calls just mark the media as started.
     */
    private void startMedia() {
        if (firstPlay) {
            firstPlay = false;
            mediaView.getMediaView().reset();
        }
        mediaStarted = true;
    }

    /**
     * Removing countdownTask freezes countdown at its current value so that resumeMedia can
     * restart it.
     */
    public void pauseMedia() {
        if (mediaView != null) {
            mediaView.getMediaView().pause();
        }
        SdkExecutors.getMainHandler().removeCallbacks(countdownTask);
    }

    public void resumeMedia() {
        if (mediaView != null) {
            mediaView.getMediaView().resume();
        }

        // Resume the countdown where it was paused
        if (!firstResume && countdownActive) {
            // The task decrements after displaying, so countdown is one below the number on
            // screen. For example, a pause while 5 is shown leaves 4; adding one makes the resumed
            // task show 5 again.
            ++countdown;
            SdkExecutors.getMainHandler().post(countdownTask);
        }
        firstResume = false;
        loadMoreApps();
    }

    /**
     * Releases OM, the media view and the WebView, and removes both pending tasks so neither runs
     * against a destroyed view. It then drops the registry entry and the listener.
     */
    @Override public void destroy() {
        super.destroy();
        if (omManager != null) {
            omManager.release();
        }
        if (mediaView != null) {
            mediaView.getMediaView().reset();
        }
        if (webView != null) {
            webView.destroy();
        }
        SdkExecutors.getMainHandler().removeCallbacks(timeoutTask);
        SdkExecutors.getMainHandler().removeCallbacks(countdownTask);
        AdRegistry.listeners.remove(adContent.listenerId);
        adListener = null;
    }

    /**
     * While countdown is positive, each run reposts itself one second later, shows the value and
     * decrements it. Starting at 3, it shows 3, 2 and 1, and on the run about three seconds after
     * the first post it enables closing, hides the label and shows the close image. If a view is
     * missing, that is reported to the tracker instead.
     */
    protected Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                SdkExecutors.getMainHandler().postDelayed(this, 1000);
                if (skipView != null) {
                    skipView.setText(countdown + " seconds");
                } else {
                    AdEventTracker.reportMissingView(getContext(), showType, countdown, "closeText");
                }
                --countdown;
            } else {
                canClose = true;
                if (skipView != null) {
                    skipView.setVisibility(GONE);
                } else {
                    AdEventTracker.reportMissingView(getContext(), showType, countdown, "closeText");
                }
                if (closeImage == null) {
                    AdEventTracker.reportMissingView(getContext(), showType, countdown, "closeImage");
                } else {
                    closeImage.setVisibility(VISIBLE);
                }
            }
        }
    };
}

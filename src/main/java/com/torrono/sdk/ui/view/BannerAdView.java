/*
 * Displays a banner ad either as native views (image, icon, title, description, button) or as HTML
 * in a WebView, and drives its impression, click and refresh tracking. bindAd picks the path from
 * the ad's showType: "html" inflates a WebView container and loads it into the root layout, and
 * any other type fills the native views and hides the web container. Attach and impression
 * callbacks report the impression once per ad, start polling a 1x1 tracking view, and start a
 * once-per-second refresh countdown that ends in resetView. The AdLoader receives the unit id,
 * listener, impressions, errors and new-load requests, and destroy stops both handlers and
 * releases the loader and WebView.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.util.AdEventTracker;
import com.tornero.altezo.official.R;

import i6.AdLoader;

import pk.OmHelper;

import yh.AdListener3;

import ze.AdWebClient;

public class BannerAdView extends AdImpressionView implements AdWebClient.MediaStateListener {
    /**
     * Layout choice: 0 selects one banner layout and any other value the other; the XML attribute
     * defaults to 1.
     */
    private int bannerSize;
    private ConstraintLayout rootLayout;
    private TextView titleView;
    private TextView descView;
    private TextView adButton;
    private AdWebView webView;
    private View adContainer;
    private View webContainer;
    /**
     * 1x1 view centered in the root layout; once it reports a visible global rect after an
     * impression, trackClose is fired.
     */
    private View trackView;
    private String adUnitId;
    private AdLoader adLoader;
    private OmHelper omHelper;
    // Counts down once per second; at zero the banner is reset.
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the main handler after scheduleRefresh has seeded the count from
            // refreshTime; each tick decrements first, then reposts itself after 1000 ms while the
            // count is still positive.
            refreshCountdown--;
            // Reaching exactly zero detaches the loader listener and clears the pending flag, so a
            // later attach or impression can schedule again; a count already below zero neither
            // reposts nor resets.
            if (refreshCountdown==0){
                adLoader.setListener(null);
                mRefreshPending = false;
                resetView();
            } else if (refreshCountdown > 0){
                SdkExecutors.mainHandler().postDelayed(this, 1000L);
            }
        }
    };
    /**
     * Seconds left before reset; 0 means no countdown is running, so scheduleRefresh reseeds it,
     * while a nonzero value left by onViewDetached resumes from where it stopped.
     */
    private int refreshCountdown;
    /**
     * True while a countdown is scheduled; onViewAttached and onImpression check it so the two
     * callbacks do not post refreshRunnable twice.
     */
    private boolean mRefreshPending;
    /**
     * Bound to the constructing thread's looper; it runs only the visibility polling, separate
     * from the SdkExecutors main handler used for refresh.
     */
    Handler handler = new Handler();
    Runnable impressionCheck;

    /**
     * After chaining, setBannerSize clears the children and inflates the layout again for the
     * current bannerSize, and a new AdLoader and OmHelper replace those the chained constructors
     * made.
     */
    public BannerAdView(Context context) {
        this(context, null);
        setBannerSize(bannerSize);
        adLoader = new AdLoader(context, this);
        omHelper = new OmHelper(this);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
        adLoader = new AdLoader(context, this);
        omHelper = new OmHelper(this);
    }

    /**
     * Reading the size attribute inflates the layout before the loader and helper exist;
     * adContainer is inflated detached and only becomes a child in resetView.
     */
    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttribute) {
        super(context, attrs, defStyleAttribute);
        readAttributes(context, attrs);
        adLoader = new AdLoader(context, this);
        omHelper = new OmHelper(this);
    }


    /**
     * Kept locally because WebView console errors are reported with it, and forwarded to the
     * loader.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        adLoader.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener3 adListener) {
        adLoader.setAdListener(adListener);
    }


    /**
     * Removing all children drops the previous container; the newly inflated one stays detached
     * until resetView adds it.
     */
    public void setBannerSize(int bannerSize) {
        this.bannerSize = bannerSize;
        this.removeAllViews();
        initView(this.bannerSize);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // Reads the one custom attribute at index 0, defaulting to 1 when it is absent, and
        // recycles the TypedArray afterwards.
        TypedArray a = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.in});
        bannerSize = a.getInt(0, 1);
        initView(bannerSize);
        a.recycle();
    }

    private void initView(int mode) {
        int layout = mode == 0 ? R.layout.ir : R.layout.is;
        adContainer = (View) LayoutInflater.from(getContext()).inflate(layout, this, false);
        // adType feeds the base class trackers and the banner check in onAdClick.
        adType = "banner";
        rootLayout = adContainer.findViewById(com.torrono.sdk.R.id.rl);
        titleView = adContainer.findViewById(com.torrono.sdk.R.id.hy);
        descView = adContainer.findViewById(com.torrono.sdk.R.id.bu);
        adButton = adContainer.findViewById(com.torrono.sdk.R.id.p);
        // The root stays invisible until bindAd has filled in content.
        rootLayout.setVisibility(View.INVISIBLE);
        imageView = (ImageView) adContainer.findViewById(com.torrono.sdk.R.id.fz);
        iconView = (ImageView) adContainer.findViewById(com.torrono.sdk.R.id.vc);

        setupConstraints();
    }

    private void setupConstraints() {

        // Adds a 1x1 tracking view pinned to all four parent edges (id 0 is the parent), which
        // centers it; startVisibilityCheck polls it to decide when the banner has been seen.
        ConstraintLayout rootLayout = (ConstraintLayout) (adContainer.findViewById(com.torrono.sdk.R.id.rl));

        trackView = new View(getContext());
        trackView.setId(com.torrono.sdk.R.id.co);
        rootLayout.addView(trackView);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning captures the inflated constraints, so applyTo keeps them and only adds the new
        // view's.
        constraintSet.clone(rootLayout);
        constraintSet.constrainWidth(trackView.getId(), 1);
        constraintSet.constrainHeight(trackView.getId(), 1);

        constraintSet.connect(trackView.getId(), ConstraintSet.START, 0, ConstraintSet.START);
        constraintSet.connect(trackView.getId(), ConstraintSet.END, 0, ConstraintSet.END);
        constraintSet.connect(trackView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        constraintSet.connect(trackView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        constraintSet.applyTo(rootLayout);
    }

    public void resetView() {
        // Cancels any load in progress, then makes adContainer this view's child; removing it
        // first lets addView succeed when it is already attached here.
        adLoader.cancel();
        if (null != adContainer) {
            if (adContainer.getParent() != null) {
                removeView(adContainer);
            }
            addView(adContainer);
        }
        if (omHelper != null) {
            omHelper.reset();
        }
    }

    /**
     * Order matters: bindContent runs first because for HTML ads it creates webContainer, which is
     * then moved into rootLayout and later searched by showAdInfo.
     */
    public void bindAd(AdContent adContent) {
        this.adContent = adContent;

        bindContent();

        if (null != webContainer) {
            // A View can have only one parent, so the container is detached from its previous one
            // before being added again.
            if (webContainer.getParent() != null) {
                ((ViewGroup) webContainer.getParent()).removeView(webContainer);
            }
            rootLayout.addView(webContainer);
        }
        bindClickListener();

        // When the WebView could not be created, an HTML ad hides the root and reports 4007
        // instead of being shown; other types continue normally.
        if (hasError) {
            if (this.adContent.showType.equals("html")) {
                rootLayout.setVisibility(View.GONE);
                adLoader.reportError(4007, "WebView not install");
                return;
            } else {
                rootLayout.setVisibility(View.VISIBLE);
            }
        }
        showAdInfo();
        rootLayout.setVisibility(View.VISIBLE);

        // For non-HTML ads, a web container left from an earlier HTML ad is hidden so it does not
        // cover the native views.
        if (!this.adContent.showType.equals("html")) {
            if (null != webContainer) {
                webContainer.setVisibility(View.GONE);
            }
        }
    }

    private void prepareWebView() {
        try {
            // Reuses an existing container by blanking its page, otherwise inflates a new one; any
            // exception sets hasError, which makes loadHtml return early and bindAd report 4007.
            if (webContainer != null) {
                webView.loadUrl("about:blank");
            } else {
                webContainer = LayoutInflater.from(getContext()).inflate(R.layout.rv, this, false);
                webView = webContainer.findViewById(com.torrono.sdk.R.id.r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hasError = true;
        }

    }

    private void bindContent() {
        // webview
        if (adContent.showType.equals("html")) {

            prepareWebView();

            loadHtml();

        } else {
            loadImage();
            if (null != omHelper) {
                // Passes false as the HTML flag, since this branch only runs for non-HTML ads.
                omHelper.setup(adContent.omSDKInfo, adContent.showType.equals("html"));
            }
            titleView.setText(adContent.title);

            descView.setText(adContent.desc);

            if (null != adButton) {
                // The button is shown only when the ad supplies nonempty button text.
                if (!TextUtils.isEmpty(adContent.adBtn)) {
                    adButton.setVisibility(View.VISIBLE);
                    adButton.setText(adContent.adBtn);
                } else {
                    adButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showAdInfo() {
        AdInfoView adInfoView;
        // The info view lives in the web container for HTML ads and in the native container
        // otherwise.
        if (adContent.showType.equals("html")) {
            adInfoView = webContainer.findViewById(com.torrono.sdk.R.id.vm);
        } else {
            adInfoView = adContainer.findViewById(com.torrono.sdk.R.id.b);
        }
        adInfoView.bindContent(adContent, "banner");
    }

    protected void loadHtml() {
        if (hasError) {
            return;
        }

        if (null != webView) {
            webView.setVisibility(View.VISIBLE);
            // Tracks a click on each finger lift and returns false so the WebView still handles
            // the touch itself.
            webView.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    trackClick();
                }
                return false;
            });
            // The web client is handed requestNewAd, the main handler, refreshRunnable and this
            // view as its media state listener.
            webView.setWebViewClient(new AdWebClient(this.adContent, getContext(), "banner", this::requestNewAd, SdkExecutors.mainHandler(), refreshRunnable, this));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    String message = "ConsoleMessage: " + cm.message();
                    // Only console messages whose text contains "error" in any letter case are
                    // reported, with code 4008.
                    if (message.toLowerCase().contains("error")) {
                        // 错误消息
                        AdEventTracker.reportError(getContext(), "banner", adUnitId, 4008, message, "webview_log", null);

                    }
                    return super.onConsoleMessage(cm);
                }
            });
            AdEventTracker.trackWebLoad(getContext(), adContent, "banner");
            String adContent1 = adContent.html;
            if (null != omHelper) {
                // The HTML is wrapped by the OM helper when it exists, then loaded against the web
                // client's base URL.
                adContent1 = omHelper.wrapHtml(getContext(), adContent.html);
            }
            webView.loadDataWithBaseURL(AdWebClient.baseUrl, adContent1, "text/html", "utf-8", null);
        }

    }

    private void requestNewAd() {
        adLoader.loadAd();
    }

    private void trackClick() {
        AdEventTracker.trackWebClick(adContent, getContext(), "banner");
    }

    private void bindClickListener() {
        rootLayout.setOnClickListener(this::onAdClick);
    }

    private void loadNextAd() {
        adLoader.loadAd();
    }

    private void onAdClick(View view) {
        // handleClick tracks the click and then loads the next ad; the countdown is stopped and
        // clickAd is set, so later attach or impression callbacks schedule no refresh for this ad.
        handleClick("0", this::loadNextAd);
        mRefreshPending = false;
        SdkExecutors.mainHandler().removeCallbacks(refreshRunnable);
        if (adType == "banner") {
            // Video and VAST creatives are reported with create type "1", every other type with
            // "0".
            String createType = adContent.showType != null && (adContent.showType.equals("video") || adContent.showType.equals("vast")) ? "1" : "0";
            AdEventTracker.trackClick(adContent, getContext(), createType, adType);
        }
        if (adContent != null) {
            adContent.clickAd = true;
        }
    }

    // Starts the refresh countdown when the ad defines a refresh time.
    private void scheduleRefresh() {
        if (adContent.refreshTime > 0) {
            mRefreshPending = true;
            // A countdown interrupted by detach keeps its remaining count; only a zero count is
            // reseeded from refreshTime.
            if (refreshCountdown == 0) {
                refreshCountdown = adContent.refreshTime;
            }
            // post runs the first tick at once, so with refreshTime 5 the ticks go 4, 3, 2, 1, 0
            // and the reset comes about four seconds later.
            SdkExecutors.mainHandler().post(refreshRunnable);
        }
    }

    /**
     * Impression handling waits for the native image: within this class, checkAttached is invoked
     * only here and in onResume.
     */
    @Override
    protected void onImageLoaded(Drawable drawable) {
        checkAttached();
    }

    /**
     * Image failures from the base class are forwarded to the inherited error reporting.
     */
    @Override
    protected void onError(final int code, final String description) {
        reportError(code, description);
    }


    /**
     * Does nothing after destroy or before bindAd; reports the impression only once per ad and
     * only while this view is VISIBLE, and starts OM tracking on every attach.
     */
    @Override
    void onViewAttached() {
        if (destroyed || adContent == null) {
            return;
        }
        if (!adContent.clickAd && !mRefreshPending) {
            scheduleRefresh();
        }
        if (!adContent.AdImpressed && getVisibility() == View.VISIBLE) {
            adLoader.reportImpression();
            trackImpression();
            adContent.AdImpressed = true;
            startVisibilityCheck();
        }
        if (omHelper != null) {
            omHelper.start(true);
            omHelper.setHtmlMode(adContent.showType.equals("html"));
        }
    }

    /**
     * Stops the countdown without clearing refreshCountdown, so a later attach resumes from the
     * remaining seconds.
     */
    @Override
    void onViewDetached() {
        mRefreshPending = false;
        SdkExecutors.mainHandler().removeCallbacks(refreshRunnable);
    }


    /**
     * Like onViewAttached but without the visibility check, and OM tracking starts only with the
     * first impression.
     */
    @Override
    void onImpression() {
        if (destroyed || null == adContent) {
            return;
        }
        if (!adContent.clickAd && !mRefreshPending) {
            scheduleRefresh();
        }

        if (!adContent.AdImpressed) {
            adLoader.reportImpression();

            trackImpression();
            if (omHelper != null) {
                omHelper.start(true);
                omHelper.setHtmlMode(adContent.showType.equals("html"));
            }
            adContent.AdImpressed = true;
            startVisibilityCheck();
        }
    }

    private void startVisibilityCheck() {
        // Cancels an earlier poll so only one runs, then checks every 100 ms until part of the
        // tracking view is on screen, hides it and fires trackClose once.
        if (impressionCheck != null) {
            handler.removeCallbacks(impressionCheck);
        }
        trackView.setVisibility(VISIBLE);
        impressionCheck = new Runnable() {
            @Override
            public void run() {

                Rect rect = new Rect();

                boolean visible = trackView.getGlobalVisibleRect(rect);

                if (visible) {
                    handler.removeCallbacks(this);
                    trackView.setVisibility(GONE);
                    trackClose();
                } else {
                    handler.postDelayed(this, 100);
                }
            }
        };
        handler.postDelayed(impressionCheck, 100);
    }


    /**
     * webView is null for banners never shown as HTML and after destroy.
     */
    @Override
    public void onResume() {
        checkAttached();
        if (null != omHelper) {
            omHelper.attach(webView);
        }
    }

    /**
     * Stops both handlers' callbacks, destroys the loader and blanks and destroys the WebView;
     * clearing webContainer makes a later prepareWebView inflate a new one.
     */
    @Override
    public void destroy() {
        if (null != omHelper) {
            omHelper.finish();
        }
        super.destroy();
        mRefreshPending = false;
        SdkExecutors.mainHandler().removeCallbacks(refreshRunnable);
        if (impressionCheck != null) {
            handler.removeCallbacks(impressionCheck);
        }
        adLoader.destroy();
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.destroy();
        }
        if (adContent != null) {
            adContent = null;
        }
        webView = null;
        webContainer = null;
    }
}

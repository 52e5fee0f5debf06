/*
 * Hosts ad content in a WebView that has JavaScript and DOM storage enabled and a JS bridge
 * exposed to page scripts as "sdk_browser". It turns page lifecycle events into calls on a
 * required WebLoadListener and an optional WebUiListener. All constructors end in setup, which
 * configures the settings, sends downloads to the bridge, and installs the chrome and page
 * clients. hasError is cleared when a page starts and set when a load fails, so completion at 100%
 * progress is reported only for loads without a recorded error. Because the callbacks call
 * webLoadListener without a null check, it must be set before any page loads.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.util.AdEventTracker;
import com.torrono.sdk.util.UrlUtils;

import bridge.JsBridge;
import hashing.UrlHasher;
import weblistener.WebLoadListener;

public class InteractiveWebView extends WebView {
    private boolean hasError;
    private WebLoadListener webLoadListener;
    private WebUiListener uiListener;

    public InteractiveWebView(Context context, AdContent adContent) {
        this(context, null, adContent);
    }

    public InteractiveWebView(Context context, AttributeSet attributeSet, AdContent adContent) {
        this(context, attributeSet, 0, adContent);
    }

    public InteractiveWebView(Context context, AttributeSet attributeSet, int i,
            AdContent adContent) {
        super(context, attributeSet, i);
        setup(adContent);
    }

    private void setup(AdContent adContent) {
        // The same bridge instance is exposed to page scripts and receives download tasks, so both
        // paths reach one object built from this adContent.
        JsBridge jsBridge = new JsBridge(this, adContent);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // -1 is WebSettings.LOAD_DEFAULT, so caching follows the normal HTTP cache rules.
        webSettings.setCacheMode(-1);
        webSettings.setDomStorageEnabled(true);
        // Mixed-content mode exists only from API 21; 0 is MIXED_CONTENT_ALWAYS_ALLOW, so http
        // resources load inside https pages.
        if (Build.VERSION.SDK_INT >= 21) {
            getSettings().setMixedContentMode(0);
        }
        // Resumes this view and the JavaScript timers, which are shared by all WebViews in the
        // process, so scripts in the ad run even if an earlier view paused the timers.
        onResume();
        resumeTimers();
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                startDownload(jsBridge, url, userAgent, contentDisposition, mimeType, contentLength));
        addJavascriptInterface(jsBridge, "sdk_browser");
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress reaching 100 is treated as completion, unless an error was recorded
                // after the last onPageStarted.
                if (i == 100 && !InteractiveWebView.this.hasError) {
                    InteractiveWebView.this.webLoadListener.onLoadFinished();
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                // Each new page clears the previous error so that a later successful load can
                // report completion.
                InteractiveWebView.this.hasError = false;
                InteractiveWebView.this.webLoadListener.onLoadStarted();
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // Every navigation is reported to the load listener first, whichever branch
                // follows.
                InteractiveWebView.this.webLoadListener.onUrlLoading(str);
                if (!UrlUtils.isLandingUrl(str)) {
                    InteractiveWebView.this.handleUrl(adContent.platform, str, webView.getContext());
                    if (UrlUtils.openDeepLink(webView.getContext(), str, adContent.reqId, adContent.linkType,
                            null)
                            || !str.startsWith("http") || !UrlUtils.isWebUrl(str)) {
                        return true;
                    }
                    if (InteractiveWebView.this.uiListener != null) {
                        InteractiveWebView.this.uiListener.onPageLoaded();
                    }
                    return super.shouldOverrideUrlLoading(webView, str);
                }
                // Landing URLs are reported as app jumps and then left to the default handling.
                AdEventTracker.reportAppJump(adContent.platform, str, webView.getContext());
                if (InteractiveWebView.this.uiListener != null) {
                    InteractiveWebView.this.uiListener.onPageLoaded();
                }
                return super.shouldOverrideUrlLoading(webView, str);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                super.onReceivedError(webView, i, str, str2);
                InteractiveWebView.this.hasError = true;
                InteractiveWebView.this.webLoadListener.onLoadError(str);
            }

            @Override
            public boolean onRenderProcessGone(WebView webView,
                    RenderProcessGoneDetail renderProcessGoneDetail) {
                // Both branches return true, which tells the system the loss was handled so the
                // app process is kept. The view is destroyed because a WebView whose renderer is
                // gone cannot be used again. The branches differ only in the reason string sent to
                // the tracker.
                if (renderProcessGoneDetail.didCrash()) {
                    AdEventTracker.reportRenderGone(InteractiveWebView.this.getContext(),
                            InteractiveWebView.this.getSettings().getUserAgentString(),
                            "rendering process crashed");
                    InteractiveWebView.this.destroy();
                    return true;
                }
                AdEventTracker.reportRenderGone(InteractiveWebView.this.getContext(),
                        InteractiveWebView.this.getSettings().getUserAgentString(), "system killed");
                InteractiveWebView.this.destroy();
                return true;
            }
        });
    }

    private static void startDownload(JsBridge jsBridge, String str, String str2, String str3, String str4,
            long j) {
        // Queues the download on the bridge, keyed by the URL's UrlHasher hash, with the other
        // task fields left empty or zero.
        jsBridge.addTask("", str, UrlHasher.hash(str), "", 0, "", "");
    }

    private void handleUrl(String str, String str2, Context context) {
        if (UrlUtils.isWebUrl(str2)) {
            AdEventTracker.reportWebJump(str, str2, context);
        } else if (str2.startsWith("intent://")) {
            AdEventTracker.reportIntentJump(str, str2, context);
        }
    }

    public WebUiListener getWebUiListener() {
        return this.uiListener;
    }

    public void setWebUiListener(WebUiListener webUiListener) {
        this.uiListener = webUiListener;
    }

    /**
     * The UI listener is optional and every use checks it for null, so clearing it only stops the
     * onPageLoaded callbacks.
     */
    public void clearUiListener() {
        this.uiListener = null;
    }

    public WebLoadListener getWebLoadListener() {
        return this.webLoadListener;
    }

    public void setWebLoadListener(WebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    /**
     * onPageLoaded fires when shouldOverrideUrlLoading lets a landing URL or an http web URL
     * proceed in this view.
     */
    public interface WebUiListener {
        void onLoadResult(boolean z);

        void onPageLoaded();
    }
}

/*
 * Shows an interactive ad as a floating icon with a close button, hidden until the ad's web
 * content reports ready. bindAd stores the content, sizes the exit page from the exit link, hides
 * close for non-closable ads, sets the icon from moreIcon unless the host set one, and asks
 * InteractiveManager to prepare the web view with a listener that handles start, error and ready
 * once each. Tapping the icon stops rotation, tracks the click and loads again through the
 * InteractiveLoader; closing hides the view, reports the close and destroys it.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torrono.sdk.R;
import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.Image;
import com.torrono.sdk.util.AdEventTracker;
import com.torrono.sdk.util.ImageLoader;
import com.torrono.sdk.util.UrlParamUtil;

import go.ActionDispatcher;

import h7.InteractiveManager;

import i6.InteractiveLoader;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import xt.WebLoadListener;

import yh.InteractiveListener;

public class InteractiveView extends AdImpressionView {


    /**
     * Receives the unit id, listener, cache time, impressions and errors, and loads again after an
     * icon click.
     */
    private InteractiveLoader controller;
    private View contentView;
    private ImageView iconView2;
    /**
     * Icons cycled by the rotation timer: the head is taken, shown and pushed back to the tail.
     */
    private LinkedList<Image> imageQueue;
    /**
     * Created in init and nulled once cancelled, so rotation cannot restart after an icon click or
     * destroy, because startIconRotation needs it non-null.
     */
    private Timer rotateTimer;
    /**
     * Set by every setIconView overload; bindAd then leaves the host's icon alone.
     */
    private boolean iconSet;
    private ImageView closeView;

    public InteractiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new InteractiveLoader(context, this);
        init();
    }

    private void init() {
        rotateTimer = new Timer();
        imageQueue = new LinkedList<>();
        adType = "interactive";

        // Inflated and attached at once, but hidden until the web content is ready.
        contentView = LayoutInflater.from(getContext()).inflate(com.tornero.altezo.official.R.layout.kg, this, true);
        View iconLayout = contentView.findViewById(R.id.vc);
        iconView2 = (ImageView) iconLayout;
        closeView = contentView.findViewById(R.id.c);
        contentView.setVisibility(GONE);
        iconView2.setOnClickListener(this::onIconClick);
        closeView.setOnClickListener(this::onCloseClick);

    }

    private void onIconClick(View view) {
        // A cancelled Timer cannot be reused, so clearing the field stops icon rotation for good.
        if (rotateTimer != null) {
            rotateTimer.purge();
            rotateTimer.cancel();
            rotateTimer = null;
        }
        handleClick("0", this::retryLoad);
    }

    private void retryLoad() {
        controller.load();
    }

    private void onCloseClick(View view) {
        // reportClose reads adContent for the unit and website ids before destroy removes the
        // prepared web view.
        contentView.setVisibility(GONE);
        AdEventTracker.trackInteractiveClose(adContent, getContext(), "interactive");
        controller.dismiss();
        reportClose();
        destroy();
    }

    private void adjustExitSize() {
        // Falls back to 1200 by 627 when either dimension is 0 or empty; for example width 300 and
        // height 0 gives 1200 by 627.
        final String width = UrlParamUtil.getParam(adContent.intrExitLink, "width");

        final String height = UrlParamUtil.getParam(adContent.intrExitLink, "height");

        String operatedWidth = width;
        String operaterheight = height;

        if (width.equals("0") || TextUtils.isEmpty(width) || height.equals("0") || TextUtils.isEmpty(height)) {
            operatedWidth = "1200";
            operaterheight = "627";
        }
        adContent.setExitWidth(operatedWidth);
        adContent.setExitHeight(operaterheight);
    }

    private void reportClose() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "close_intr");
        params.put("unitid", adContent.unitid);
        params.put("website_id", adContent.websiteId);
        ActionDispatcher.dispatch(getContext(), params);
    }


    public void setAdUnitId(String adUnitId) {
        controller.setAdUnitId(adUnitId);
    }


    public void reload() {
        controller.reload();
    }

    public void setAdListener(InteractiveListener listener) {
        controller.setAdListener(listener);
    }

    public void setCacheTime(long timeInMillis) {
        controller.setCacheTime(timeInMillis);
    }

    /**
     * Call before bindAd for the host's icon to take precedence over moreIcon.
     */
    public void setIconView(Bitmap bitmap) {
        iconSet = true;
        if (iconView2 != null) {
            iconView2.setImageBitmap(bitmap);
        }
    }

    public void setIconView(Drawable drawable) {
        iconSet = true;
        if (iconView2 != null) {
            iconView2.setImageDrawable(drawable);
        }
    }

    public void setIconView(String url) {
        iconSet = true;
        if (iconView2 != null) {
            // Glide is given the application context, so the load follows the application's
            // lifecycle rather than this view's Activity.
            Glide.with(SdkExecutors.appContext).load(url).into(iconView2);
        }
    }

    /**
     * Public entry to the package-private destroy.
     */
    public void release() {
        destroy();
    }


    public void bindAd(AdContent adContent) {
        // A null ad is reported through the controller with 4002 and nothing is bound.
        if (null == adContent) {
            reportError(4002, "No Ads");
            return;
        }
        this.adContent = adContent;
        adjustExitSize();
        if (!this.adContent.isClosable()) {
            closeView.setVisibility(GONE);
        }
        // One icon is loaded directly with a placeholder; several go into the rotation queue.
        if (null != this.adContent.moreIcon && !iconSet && this.adContent.moreIcon.size() > 0) {
            if (this.adContent.moreIcon.size() == 1) {
                ImageLoader.load(getContext(), iconView2, this.adContent.moreIcon.get(0).url, com.tornero.altezo.official.R.drawable.acl);
            } else {
                imageQueue.addAll(this.adContent.moreIcon);
                startIconRotation();
            }
        }
        // The listener keeps its own flags so start, error and ready are each handled at most
        // once, even if reported repeatedly.
        InteractiveManager.getInstance().prepare(getContext(), this.adContent, new WebLoadListener() {

            long startTime;
            boolean started, errorReported, readyShown;

            @Override
            public void onStart() {
                if (started) {
                    return;
                }
                // startTime is used for the show latency reported in onReady.
                startTime = System.currentTimeMillis();
                if (InteractiveView.this.adContent != null) {
                    AdEventTracker.trackInteractiveStart(InteractiveView.this.adContent, InteractiveView.this.getContext(), "interactive");
                    AdEventTracker.trackImageRequest(InteractiveView.this.adContent, SdkExecutors.appContext, adType);
                }

                started = true;
            }

            @Override
            public void onError(String message) {
                if (errorReported) {
                    return;
                }
                if (InteractiveView.this.adContent != null) {
                    AdEventTracker.trackInteractiveError(InteractiveView.this.adContent, InteractiveView.this.getContext(), "interactive", message);
                    // The failure time span is always reported as "0".
                    String timeSpan = "0";
                    AdEventTracker.trackLoadFailure(InteractiveView.this.adContent, timeSpan, SdkExecutors.appContext, adType, 4003);
                }
                errorReported = true;
                InteractiveView.this.reportError(60001, "Web page load fail");

            }

            @Override
            public void onUrlChanged(String url) {


            }

            @Override
            public void onReady() {
                if (!readyShown) {
                    if (InteractiveView.this.adContent != null) {
                        AdEventTracker.trackImageShow(InteractiveView.this.getContext(), InteractiveView.this.adContent, adType);
                        AdEventTracker.trackInteractiveShow(InteractiveView.this.adContent, InteractiveView.this.getContext(), "interactive", String.valueOf(System.currentTimeMillis() - startTime));
                    }
                    // The view becomes visible only now and checks attachment; the prepared web
                    // view is fetched by request id and paused.
                    contentView.setVisibility(VISIBLE);
                    checkAttached();
                    InteractiveWebView interactiveWebView = InteractiveManager.getInstance().get(InteractiveView.this.adContent.reqId);

                    if (interactiveWebView != null) {
                        interactiveWebView.onPause();
                    }

                    readyShown = true;
                }


            }
        });

    }

    private void startIconRotation() {
        if (rotateTimer != null) {
            // Runs on the Timer thread immediately and then every 20000 ms; the icon load is
            // posted to the view's handler, which is null while detached, so that tick's icon is
            // not shown.
            rotateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (imageQueue == null || imageQueue.size() <= 1) {
                        return;
                    }
                    Image image = imageQueue.poll();
                    if (image != null) {
                        Handler handler = getHandler();
                        if (null != handler) {
                            handler.post(() -> {
                                showIcon(image);
                            });
                        }
                    }
                    // The polled image goes back to the tail, so icons A, B, C show as A, B, C, A
                    // and so on.
                    imageQueue.addLast(image);
                }

                private void showIcon(Image image) {
                    ImageLoader.load(getContext(), iconView2, image.url, com.tornero.altezo.official.R.drawable.acl);
                }
            }, 0, 20 * 1000);
        }
    }

    /**
     * Removes the prepared web view from InteractiveManager by request id and cancels rotation;
     * the destroyed flag set by super stops late image callbacks.
     */
    @Override
    void destroy() {
        super.destroy();
        if (null != adContent) {
            InteractiveManager.getInstance().remove(adContent.reqId);
        }
        if (rotateTimer != null) {
            rotateTimer.purge();
            rotateTimer.cancel();
            rotateTimer = null;
        }

    }

    /**
     * Every call reports to the controller; trackImpression additionally needs a bound ad.
     */
    @Override
    void onImpression() {
        controller.reportImpression();

        if (null != adContent) {
            trackImpression();
        }
    }


    @Override
    void onViewDetached() {

    }

    /**
     * Errors from bindAd and the web load listener are routed to the controller.
     */
    @Override
    protected void reportError(int code, String description) {
        controller.reportError(code, description);
    }

    @Override
    void onViewAttached() {

    }
}

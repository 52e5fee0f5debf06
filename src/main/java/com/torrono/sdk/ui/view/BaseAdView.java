/*
 * Shared base for the SDK's ad views: holds the bound AdContent, the image and icon views and the
 * destroyed and error flags, and gives subclasses click, impression and close tracking plus native
 * image loading. Subclasses set adType and adContent, then call loadImage, which loads the icon
 * and first image and reports back through the onImageLoaded and onError hooks. The destroyed flag
 * set by destroy makes late image callbacks and trackImpression do nothing.
 */
package com.torrono.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import c2.LoadError;

import ce.AnimatedDrawable;

import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.util.AdEventTracker;
import com.torrono.sdk.util.ExceptionUtil;
import com.torrono.sdk.util.ImageLoader;
import com.torrono.sdk.util.ListUtils;
import com.torrono.sdk.util.TrackerUtil;

import tp.ClickTracker;

import xj.ProxyManager;

import yh.ClickListener;
import yh.ImageLoadCallback;

public abstract class BaseAdView extends FrameLayout {
    protected ImageView imageView, iconView;
    protected AdContent adContent;
    /**
     * Set only by destroy; image callbacks and trackImpression check it so work finishing after
     * teardown is dropped.
     */
    protected boolean destroyed;
    /**
     * Set by subclasses when a required component fails; not written in this class.
     */
    protected boolean hasError;

    /**
     * Must be set by the subclass before handleClick, which dereferences it.
     */
    protected String adType;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void destroy() {
        destroyed = true;
    }

    protected void handleClick(String click, final ClickListener clickListener) {
        // Interactive ads pass true to the click tracker; the listener runs only after tracking.
        new ClickTracker(getContext(), click, adType).track(adContent, adType.equals("interactive"));

        if (null != clickListener) {
            clickListener.click();
        }
    }

    protected void trackImpression() {
        // With no impression trackers nothing is reported, not even the SDK impression event.
        if (destroyed || ListUtils.isEmpty(adContent.impTrackers)) {
            return;
        }
        TrackerUtil.report(adContent.impTrackers);

        AdEventTracker.trackImpression(adContent, getContext(), adType, getCreateType(), adContent.unitid, String.valueOf(getId()));
    }

    protected void trackClose() {
        AdEventTracker.trackClose(adContent, getContext(), adType, getCreateType(), adContent.unitid, String.valueOf(getId()));

    }

    /**
     * Returns "1" only for ads with a nonempty video URL, and "0" otherwise, including when no ad
     * is bound.
     */
    private String getCreateType() {
        if (adContent == null) {
            return "0";
        }
        return (adContent.video != null && !TextUtils.isEmpty(adContent.video.url)) ? "1" : "0";
    }

    protected void loadIcon() {
        // The icon object's URL wins over appIcon when both exist.
        String iconUrl = adContent.icon != null ? adContent.icon.url : adContent.appIcon;
        ImageLoader.load(getContext(), iconView, iconUrl);
    }

    protected void proxyVideoUrl(AdContent adContent) {
        // Below API 21 the raw video URL is used as the proxy URL; newer versions go through the
        // shared ProxyManager.
        if (null != adContent.video && null != adContent.video.url) {
            ProxyManager proxyManager = SdkExecutors.proxyManager();
            if (Build.VERSION.SDK_INT < 21) {
                adContent.proxyUrl = adContent.video.url;
            } else {
                adContent.proxyUrl = proxyManager.proxy(adContent.video.url, true);
            }
        }
    }

    protected void loadImage() {
        // A missing or empty image list is reported through onError with 60001 and nothing is
        // loaded, not even the icon.
        if (null == adContent.image || ListUtils.isEmpty(adContent.image)) {
            onError(60001, "Ad image empty ");
            return;
        }
        // Skips loading into a destroyed Activity; isDestroyed exists only from API 17, hence the
        // version check.
        if (getContext() instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) getContext()).isDestroyed()) {
                return;
            }
        }
        loadIcon();
        try {
            // Only the first image in the list is shown.
            final String url = adContent.image.get(0).url;
            ImageLoader.load(getContext(), url, new ImageLoadCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    // Loading is asynchronous, so each callback returns early once the view is
                    // destroyed or the ad cleared.
                    if(destroyed||adContent==null){
                        return;
                    }
                    AdEventTracker.trackImageShow(getContext(), adContent, adType);
                    AdEventTracker.trackImageUrl(getContext(), adContent, adType, url);
                    if (null != imageView) {
                        imageView.setImageDrawable(drawable);
                        // Animated drawables do not play until started explicitly.
                        if (drawable instanceof AnimatedDrawable) {
                            ((AnimatedDrawable) drawable).start();
                        } else if (drawable instanceof Animatable) {
                            ((Animatable) drawable).start();
                        }
                    }
                    onImageLoaded(drawable);
                }

                @Override
                public void onError(LoadError error) {
                    if(destroyed||adContent==null){
                        return;
                    }
                    // The time span is measured from the start stamp written in onStart.
                    String timeSpan=String.valueOf(System.currentTimeMillis()-adContent.start);
                    AdEventTracker.trackLoadFailure(adContent,timeSpan,SdkExecutors.appContext,adType, 4003);
                    AdEventTracker.trackImageError(getContext(), adContent, adType, url, error);
                    // The qualified call reaches the view's hook rather than this callback's own
                    // onError.
                    BaseAdView.this.onError(60001, "Load Ad res Failed ");
                }

                @Override
                public void onStart() {
                    if(destroyed||adContent==null){
                        return;
                    }
                    adContent.start=System.currentTimeMillis();
                    AdEventTracker.trackImageRequest(adContent, SdkExecutors.appContext, adType);
                    AdEventTracker.trackImageStart(adContent, SdkExecutors.appContext, adType);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AdEventTracker.trackException(getContext(), ExceptionUtil.describe(e), adContent.image.get(0).url, adType);
        }

    }

    /**
     * Both hooks are empty by default for subclasses to override.
     */
    protected void onImageLoaded(Drawable drawable) {
    }

    protected void onError(int code, String description) {
    }
}

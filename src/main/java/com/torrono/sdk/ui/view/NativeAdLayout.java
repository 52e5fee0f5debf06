/*
 * Native ad container that puts an info badge in its bottom-end corner and drives a host-supplied
 * MediaView as either a video player or a static image. registerClickViews must run before bindAd,
 * because rendering only happens once a MediaView is set. Clicks on registered views go through
 * the inherited handleClick, with "1" for video and "0" otherwise, then notify the measurement
 * session and the AdListener. Impressions are reported to the listener once per AdContent through
 * its AdImpressed flag, while the session is activated and told of an impression on every call.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.util.ListUtils;

import adstate.AdViewListener;

import java.util.List;

import om.ShareLinkHandler;

import adcallback.AdListener;

/**
 * 原生广告展示组件，封装 MediaView 用于渲染图文或视频广告。
 */
public class NativeAdLayout extends AdImpressionView implements AdViewListener {

    private AdListener adListener;
    private MediaView mediaView;

    /**
     * True only when a video object exists with a non-empty URL; together with showType it picks
     * the video path.
     */
    private boolean hasVideo;
    /**
     * Created once in the constructor and released in destroy.
     */
    private final ShareLinkHandler omSession;

    public NativeAdLayout(Context context) {
        this(context, null);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // adType is the inherited field; it is set before the session is created.
        adType = "native";
        omSession = new ShareLinkHandler(this);
    }

    public void bindAd(AdContent adContent) {
        this.adContent = adContent;
        // Null content is still stored, so later impression callbacks return early.
        if (this.adContent == null) return;

        // 视频检查
        hasVideo = this.adContent.video != null && !TextUtils.isEmpty(this.adContent.video.url);

        // A new badge is added on every bindAd call, so binding twice adds a second badge.
        addInfoView();
        renderContent(this.adContent);
    }

    private void addInfoView() {
        AdInfoView info = new AdInfoView(getContext());
        info.bindContent(adContent, "native");

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        addView(info, params);
    }

    private void renderContent(AdContent adContent) {
        // Without a registered MediaView only the info badge appears.
        if (mediaView != null) {
            renderAd(adContent);
        }
    }

    public void registerClickViews(MediaView mediaView, ImageView iconImage, List<View> clickViews) {
        this.iconView = iconImage;
        this.mediaView = mediaView;
        for (View v : clickViews) {
            // setOnClickListener replaces any listener already on each view.
            v.setOnClickListener(this::onViewClick);
        }
    }

    private void onViewClick(View view) {
        onAdClick();
    }

    private void onAdClick() {
        if (hasVideo) {
            handleClick("1", this::onVideoClick);
        } else {
            handleClick("0", this::onStaticClick);
        }
    }

    private void onVideoClick() {
        if (omSession != null) omSession.onClick();
        if (adListener != null) adListener.onAdClick();
    }

    private void onStaticClick() {
        if (omSession != null) omSession.onClick();
        if (adListener != null) adListener.onAdClick();
    }

    private void renderAd(AdContent content) {
        // A null showType renders nothing and skips image loading; showType "video" without a
        // usable URL matches neither branch but still loads the image.
        if (content.showType != null) {
            if (content.showType.equals("video") && hasVideo) {
                if (omSession != null) {
                    omSession.initVideoSession(content.omSDKInfo, mediaView);
                }
                mediaView.setAdSateListener(this);
                // Native type with hidden mute UI means no cover image, no mute button, and silent
                // playback restarted from the start.
                mediaView.loadAd(content, "native", true);

            } else if (content.showType.equals("static") && !ListUtils.isEmpty(content.image)) {
                if (omSession != null) {
                    omSession.initDisplaySession(content.omSDKInfo);
                }
                mediaView.attachCenterImage(content);
                // The inherited imageView points to the centre image, so loadImage fills it.
                imageView = mediaView.getCenterImage();
            }
            loadImage();
        }

    }

    /**
     * 手动开始播放视频
     */
    public void playVideo() {
        if (mediaView == null) return;
        if (adContent.showType.equals("video") && hasVideo) {
            mediaView.play();
        }
    }

    @Override
    protected void onImageLoaded(Drawable drawable) {
        // For static ads the image arriving triggers the attach check; video ads trigger it from
        // onAdShown.
        if (adContent.showType.equals("static")) {
            checkAttached();
        }
    }

    @Override
    protected void onError(int code, String message) {
        if (adListener != null) adListener.onAdError(code, message);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void destroy() {
        // The parent is torn down first, then the listener is told, the MediaView is reset and the
        // session is released.
        super.destroy();
        if (adListener != null) adListener.onAdDestroy();
        if (mediaView != null) mediaView.reset();
        if (omSession != null) omSession.release();
    }

    @Override
    void onViewAttached() {

    }

    @Override
    public void onAdShown(long duration) {
        checkAttached();
    }


    @Override
    void onImpression() {
        if (destroyed || adContent == null) return;
        // Requires visibility; the flag is set after tracking, but the session below is still
        // activated and told of an impression on every call.
        if (!adContent.AdImpressed && getVisibility() == VISIBLE) {
            if (adListener != null) {
                adListener.onAdImpression();
            }
            trackImpression();
            adContent.AdImpressed = true;
        }
        if (omSession != null) {
            omSession.setActive(true);
            // The first flag marks a video impression, the second a static one.
            omSession.recordImpression(adContent.showType.equals("video") && hasVideo, adContent.showType.equals("static"));
        }
    }

    // 与 onImpression 相同，但不检查可见性
    @Override
    void onForcedImpression() {
        // Same flow as onImpression without the visibility check.
        if (destroyed || adContent == null) return;
        if (!adContent.AdImpressed) {
            if (adListener != null) {
                adListener.onAdImpression();
            }
            trackImpression();
            adContent.AdImpressed = true;
        }
        if (omSession != null) {
            omSession.setActive(true);
            omSession.recordImpression(adContent.showType.equals("video") && hasVideo, adContent.showType.equals("static"));
        }
    }
}

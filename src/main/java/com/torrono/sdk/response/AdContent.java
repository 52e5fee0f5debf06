/*
 * Gson-mapped record for one served ad. It holds tracking URLs, click and link behaviour, H5 and
 * video material, app details and bid data, plus state the SDK sets at runtime, such as whether
 * the ad is loaded, showing or clicked. It is Serializable, so activities can pass it as an Intent
 * extra. Gson fills each field from its @SerializedName key or, when there is none, from the
 * field's own name. The helper methods classify the ad by link type, action string and closable
 * flag, and return the first image URL.
 */
package com.torrono.sdk.response;

import android.text.TextUtils;

import com.torrono.sdk.util.ListUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdContent implements Serializable {
    @SerializedName("ad_type")
    public String adType;

    @SerializedName("ad_btn")
    public String adBtn; //广告按钮文本

    @SerializedName("creative_id")
    public String creativeId;

    @SerializedName("win_nurl")
    public String winNurl;

    //-------------点击上报/跳转逻辑
    @SerializedName("deep_link")
    public String deepLink;
    @SerializedName("click_trackers")
    public List<String> clickTrackers;//点击监测上报地址
    @SerializedName("imp_trackers")
    public List<String> impTrackers;//曝光监测上报地址
    @SerializedName("link_type")
    public String linkType;//链接类型
    @SerializedName("imp_id")
    public String impId;
    @SerializedName("refresh_time")
    public int refreshTime;

    //-------------H5 广告
    @SerializedName("show_type")
    public String showType;//广告形式
    public String html;//H5广告模板
    public String htmlVastCode;

    //-------------广告信息
    public String title;//广告标题
    public String desc;//广告描述
    public String ctaDesc;//广告CTA描述
    @SerializedName("advertiser_name")
    public String advertiserName;

    //-------------图片资源
    @SerializedName("app_icon")
    public String appIcon;
    public List<Image> image;//图片素材
    public Image icon;

    @SerializedName("more_icon")
    public List<Image> moreIcon;//图片素材
    @SerializedName("more_app_tagid")
    public String moreAppTagId;

    //===========视频广告
    public Video video = new Video();
    /**
     * Private and filled from the "xml" key; callers read it through getVast.
     */
    @SerializedName("xml")
    private String vast;// vast video content
    public String duration;
    public String videoSkipTime;

    @SerializedName("app_bundle")
    public String appBundle;
    @SerializedName("app_size")
    public String appSize;
    @SerializedName("app_category")
    public String appCategory;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_ver")
    public String appVer;
    public float rating;
    @SerializedName("bid_price")
    public float bidPrice;


    @SerializedName("intr_exit_link")
    public String intrExitLink;
    /**
     * InteractiveWebActivity loads this URL into its web view when the user picks an exit ad.
     */
    public String link;//退出广告点击物料跳转地址

    public int showtimes;
    public long start = 0;
    public String unitid;
    public int priority;

    public String platform;
    public boolean isLoad;//是否加载
    public boolean isShowing;//是否正在展示
    public boolean clickAd;//是否被点击过
    public boolean AdImpressed;//是否有曝光，广告是否真正展现
    /**
     * Key into AdRegistry.listeners. The interstitial activities use it to look up the ad's
     * listener and to remove that entry on close.
     */
    public String listenerId;
    @SerializedName("omsdk_info")
    public OmSDKInfo omSDKInfo;//omsdk 测量信息

    public String action;//open action

    /**
     * InteractiveWebActivity joins this value, along with creativeId, into the comma-separated ids
     * it sends when requesting exit ads.
     */
    @SerializedName("website_id")
    public String websiteId;

    public String format;//广告类型


    @SerializedName("is_cta")
    public int isCta;//是否可点击
    public String refreshInterval;
    @SerializedName("is_mute")
    public int isMute;
    /**
     * Only the value 1 counts as closable (see isClosable); 0 or any other number means not
     * closable.
     */
    public int closable;
    public boolean isLandscape;//是否为横屏
    public boolean isBidding;

    public String proxyUrl;


    /**
     * Click and exit-size state is private and reached through the accessors below; Gson can still
     * fill it from keys with the same names.
     */
    private int clickTimes;
    private long clickedTime;
    private String exitWidth;
    private String exitHeight;

    @SerializedName("splash_info")
    public SplashInfo splashInfo;

    @SerializedName("endpage_skip_after")
    public int endpageSkipAfter;

    @SerializedName("req_id")
    public String reqId;//广告请求id

    @SerializedName("reward_info")
    public Reward rewardInfo;//激励信息

    @SerializedName("skip_after")
    public int skipAfter;

    @SerializedName("campaign_id")
    public String campaignId;//广告系列ID







    public void setExitWidth(String exitWidth) {
        this.exitWidth = exitWidth;
    }

    public void setExitHeight(String exitHeight) {
        this.exitHeight = exitHeight;
    }

    public String getExitWidth() {
        return exitWidth;
    }

    public String getExitHeight() {
        return exitHeight;
    }

    public long getClickedTime() {
        return clickedTime;
    }

    public void setClickedTime(long clickedTime) {
        this.clickedTime = clickedTime;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    /**
     * Only these three exact, case-sensitive values count as 302 links. A null linkType returns
     * false before any equals call.
     */
    public boolean is302Link() {
        if (linkType == null) {
            return false;
        }
        return linkType.equals("market_gp_302")
                || linkType.equals("deeplink_302")
                || linkType.equals("apk_link_302");
    }

    /**
     * Check if the contentInfo supports Deep Link
     *
     * @return Return true if available, or false if not
     */
    public boolean isDeepLinkAction() {
        return !TextUtils.isEmpty(this.deepLink);
    }

    /**
     * Check if the current content info can download apk
     *
     * @return Return true if available, or false if not
     */
    public boolean isApkAction() {
        // Case-insensitive, so "apk" and "APK" both match; a null or empty action returns false.
        return !TextUtils.isEmpty(this.action)
                && "apk".equalsIgnoreCase(this.action);
    }

    public boolean isClosable() {
        return closable == 1;
    }

    /**
     * Check if the current content info can open GP market
     *
     * @return Return true if available, or false if not
     */
    public boolean isGpMarketAction() {
        // Same rule as isApkAction, for the value "market".
        return !TextUtils.isEmpty(this.action)
                && "market".equalsIgnoreCase(this.action);
    }

    /**
     * Same rule as isApkAction, for the value "browser".
     */
    public boolean isBrowserAction() {
        return !TextUtils.isEmpty(this.action)
                && "browser".equalsIgnoreCase(this.action);
    }

    /**
     * 获取第一个广告物料资源
     *
     * @return url
     */
    public String getFirstImageUrl() {

        // Returns the URL of the first image in the list. When ListUtils reports the list empty,
        // it returns "" rather than null.
        if (!ListUtils.isEmpty(this.image)) {
            Image img = this.image.get(0);
            return img.url;
        }

        return "";
    }

    public String getVast() {
        return vast;
    }
}

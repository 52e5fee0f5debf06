package tp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.activity.InteractiveWebActivity;
import com.torrono.sdk.util.AdEventTracker;
import com.torrono.sdk.util.TrackerUtil;
import com.torrono.sdk.util.UrlUtils;

/**
 * Follows an ad click: pings the ad's click trackers, counts the click on the ad and opens where
 * the ad leads (its app link, else its page; an interactive ad opens its prepared page).
 */
public class ClickTracker {
    private final Context context;
    private final String createType;
    private final String adType;

    public ClickTracker(Context context, String createType, String adType) {
        this.context = context;
        this.createType = createType;
        this.adType = adType;
    }

    public void track(AdContent ad, boolean interactive) {
        if (ad == null) {
            return;
        }
        TrackerUtil.report(ad.clickTrackers);
        ad.setClickTimes(ad.getClickTimes() + 1);
        ad.setClickedTime(System.currentTimeMillis());
        if (interactive) {
            Intent intent = new Intent(context, InteractiveWebActivity.class)
                    .putExtra("data", ad)
                    .putExtra("is_report", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            open(ad, ad.link);
        }
    }

    /** Opens the ad's app link when it has one and an app takes it, else the url in a browser. */
    public void open(AdContent ad, String url) {
        AdEventTracker.trackEvent(ad, context, createType, url, "landing", adType);
        if (ad != null && ad.isDeepLinkAction()
                && UrlUtils.openDeepLink(context, ad.deepLink, ad.reqId, ad.linkType, url)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}

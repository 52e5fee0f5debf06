package com.torrono.sdk.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** What kind of address an ad page goes to, and opening app links. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isWebUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** A landing url leaves the ad page for an app store or an app file. */
    public static boolean isLandingUrl(String url) {
        return url != null && (url.startsWith("market://") || url.contains("play.google.com/store")
                || url.endsWith(".apk"));
    }

    /**
     * Opens a non-web link (an app's own scheme, or an intent:// link) in the app that handles it.
     * Returns true when an app took it.
     */
    public static boolean openDeepLink(Context ctx, String url, String reqId, String linkType, String fallback) {
        if (url == null || isWebUrl(url)) {
            return false;
        }
        try {
            Intent intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (url.startsWith("intent://")) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            return false;
        }
    }
}

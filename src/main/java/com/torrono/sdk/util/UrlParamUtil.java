package com.torrono.sdk.util;

import android.net.Uri;

public final class UrlParamUtil {
    private UrlParamUtil() {
    }

    /** The query parameter of the url, or "" when the url or the parameter is missing. */
    public static String getParam(String url, String name) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        String value = Uri.parse(url).getQueryParameter(name);
        return value == null ? "" : value;
    }
}

package com.torrono.sdk.util;

import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.response.AdContent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adserver.AdServer;

/**
 * Pings the tracker addresses an ad carries: its impression and click trackers, and for a VAST
 * video the trackers of each playback event.
 */
public final class TrackerUtil {
    private TrackerUtil() {
    }

    public static void report(List<String> urls) {
        if (ListUtils.isEmpty(urls)) {
            return;
        }
        List<String> copy = new ArrayList<>(urls);
        SdkExecutors.executor.execute(() -> {
            for (String url : copy) {
                AdServer.ping(url);
            }
        });
    }

    public static void trackStart(AdContent ad) {
        report(vastTrackers(ad, "start"));
    }

    public static void trackPlay20(AdContent ad) {
        report(vastTrackers(ad, "firstQuartile"));
    }

    public static void trackPlay50(AdContent ad) {
        report(vastTrackers(ad, "midpoint"));
    }

    public static void trackPlay70(AdContent ad) {
        report(vastTrackers(ad, "thirdQuartile"));
    }

    public static void trackComplete(AdContent ad) {
        report(vastTrackers(ad, "complete"));
    }

    /** The addresses of the VAST document's Tracking elements for the event. */
    static List<String> vastTrackers(AdContent ad, String event) {
        List<String> urls = new ArrayList<>();
        String vast = ad == null ? null : ad.getVast();
        if (vast == null) {
            return urls;
        }
        Matcher m = Pattern.compile("<Tracking[^>]*event=\"" + event + "\"[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*([^<\\]\\s]+)").matcher(vast);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }
}

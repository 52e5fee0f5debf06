/*
 * Each public method writes one row through record, with a fixed event name, ad type and error
 * flag, and its own key/value extras. record builds the JSON and takes the next time key. It then
 * queues the insert on the SDK's single worker, so rows are written in the order the calls were
 * made.
 */
package com.torrono.sdk.util;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.report.LocalCache;
import com.torrono.sdk.report.StatisticsDataBase;
import com.torrono.sdk.response.AdContent;

import java.util.concurrent.atomic.AtomicLong;

import c2.LoadError;

/**
 * The SDK's event log: every show, impression, click, close and failure of an ad is written, as
 * JSON, to the event cache (log_flat.db), where it waits to be sent. Writing happens on the SDK's
 * worker, so callers on the main thread never wait.
 */
public final class AdEventTracker {

    /**
     * The last key handed out, shared by all threads. Because it is atomic, two threads can never
     * take the same key.
     */
    private static final AtomicLong LAST_INDEX = new AtomicLong();

    private AdEventTracker() {
    }

    // ---- shows and impressions
    public static void trackShow(Context ctx, AdContent ad) {
        // A show is always recorded as a splash event.
        record("show", ad, "splash", false);
    }

    public static void trackShowFailed(Context ctx) {
        // A failed show carries no ad fields and is stored as an error row.
        record("show_failed", null, "splash", true);
    }

    public static void trackStart(AdContent ad, Context ctx, String adType) {
        record("start", ad, adType, false);
    }

    public static void trackImpression(AdContent ad, Context ctx, String adType, String createType, String unitId, String viewId) {
        // The impression records the creative type, unit and view ids as well as the ad's own
        // fields.
        record("impression", ad, adType, false, "create_type", createType, "unitid", unitId, "view_id", viewId);
    }

    public static void reportHtmlShow(Context ctx, AdContent ad, String adType) {
        record("html_show", ad, adType, false);
    }

    public static void trackWebLoad(Context ctx, AdContent ad, String adType) {
        record("web_load", ad, adType, false);
    }

    // ---- clicks and interaction
    public static void trackClick(AdContent ad, Context ctx, String createType, String adType) {
        record("click", ad, adType, false, "create_type", createType);
    }

    public static void reportClick(AdContent ad, Context ctx, String createType, String adType) {
        // Writes the same row as trackClick.
        trackClick(ad, ctx, createType, adType);
    }

    public static void trackWebClick(AdContent ad, Context ctx, String adType) {
        record("web_click", ad, adType, false);
    }

    public static void trackInteraction(AdContent ad, Context ctx, String adType) {
        record("interaction", ad, adType, false);
    }

    public static void trackEvent(AdContent ad, Context ctx, String videoFlag, String value, String action, String adType) {
        // The caller's action becomes the event name, and videoFlag is stored under create_type.
        record(action, ad, adType, false, "create_type", videoFlag, "value", value);
    }

    public static void trackEvent(Context ctx, String action, AdContent ad) {
        // The ad type is taken from the ad itself, and is null when there is no ad.
        record(action, ad, ad == null ? null : ad.adType, false);
    }

    public static void trackAction(AdContent ad, Context ctx, String createType, String value, String action, String adType) {
        // Writes the same row as the six-argument trackEvent.
        trackEvent(ad, ctx, createType, value, action, adType);
    }

    // ---- closes
    public static void trackClose(AdContent ad, Context ctx, String adType, String createType, String unitId, String viewId) {
        record("close", ad, adType, false, "create_type", createType, "unitid", unitId, "view_id", viewId);
    }

    public static void trackClose(Context ctx, AdContent ad, String showMillis) {
        // A splash close also stores how long the ad was shown.
        record("close", ad, "splash", false, "show_time", showMillis);
    }

    public static void reportClose(AdContent ad, Context ctx, String adType) {
        // Unlike the six-argument trackClose, this row has no creative type, unit or view id.
        record("close", ad, adType, false);
    }

    public static void trackDismiss(AdContent ad, Context ctx, String adType) {
        record("dismiss", ad, adType, false);
    }

    public static void trackExit(AdContent ad, Context ctx, String adType) {
        record("exit", ad, adType, false);
    }

    // ---- images and media
    public static void trackImageRequest(AdContent ad, Context ctx, String adType) {
        record("image_request", ad, adType, false);
    }

    public static void trackImageStart(AdContent ad, Context ctx, String adType) {
        record("image_start", ad, adType, false);
    }

    public static void trackImageShow(Context ctx, AdContent ad, String adType) {
        record("image_show", ad, adType, false);
    }

    public static void trackImageUrl(Context ctx, AdContent ad, String adType, String url) {
        record("image_url", ad, adType, false, "url", url);
    }

    public static void trackImageError(Context ctx, AdContent ad, String adType, String url, LoadError error) {
        // The error's message is stored when there is one, and null otherwise. The row is marked
        // as an error.
        record("image_error", ad, adType, true, "url", url, "message", error == null ? null : error.message);
    }

    public static void trackLoadFailure(AdContent ad, String timeSpan, Context ctx, String adType, int code) {
        // The failure code is stored as text, like every other extra.
        record("load_failure", ad, adType, true, "time_span", timeSpan, "code", String.valueOf(code));
    }

    public static void trackMediaLoad(AdContent ad, Context ctx, String adType) {
        record("media_load", ad, adType, false);
    }

    public static void trackPlayStart(AdContent ad, Context ctx, String adType) {
        record("play_start", ad, adType, false);
    }

    public static void trackPlayStop(AdContent ad, Context ctx, String adType) {
        record("play_stop", ad, adType, false);
    }

    public static void trackPlayEvent(AdContent ad, String event, Context ctx, String adType) {
        // The event name is whatever the caller passes.
        record(event, ad, adType, false);
    }

    // ---- interactive ads
    public static void trackInteractiveStart(AdContent ad, Context ctx, String adType) {
        record("interactive_start", ad, adType, false);
    }

    public static void trackInteractiveShow(AdContent ad, Context ctx, String adType, String loadMillis) {
        record("interactive_show", ad, adType, false, "load_time", loadMillis);
    }

    public static void trackInteractiveError(AdContent ad, Context ctx, String adType, String message) {
        record("interactive_error", ad, adType, true, "message", message);
    }

    public static void trackInteractiveClose(AdContent ad, Context ctx, String adType) {
        record("interactive_close", ad, adType, false);
    }

    // ---- jumps out of the ad and errors
    public static void reportAppJump(String platform, String url, Context ctx) {
        // Jumps belong to no ad, so the row has no ad fields and no ad type.
        record("app_jump", null, null, false, "platform", platform, "url", url);
    }

    public static void reportWebJump(String platform, String url, Context ctx) {
        record("web_jump", null, null, false, "platform", platform, "url", url);
    }

    public static void reportIntentJump(String platform, String url, Context ctx) {
        record("intent_jump", null, null, false, "platform", platform, "url", url);
    }

    public static void reportError(Context ctx, String adType, String unitId, int code, String message, String source, AdContent ad) {
        // Errors keep the unit, code, message and source, along with the ad's fields when an ad is
        // given.
        record("error", ad, adType, true, "unitid", unitId, "code", String.valueOf(code), "message", message, "source", source);
    }

    public static void reportRenderGone(Context ctx, String userAgent, String reason) {
        record("render_gone", null, null, true, "user_agent", userAgent, "message", reason);
    }

    public static void reportMissingView(Context ctx, String showType, int countdown, String view) {
        // The countdown is stored as text next to the name of the view that was missing.
        record("missing_view", null, showType, true, "countdown", String.valueOf(countdown), "view", view);
    }

    public static void trackException(Context ctx, String description, String url, String adType) {
        record("exception", null, adType, true, "message", description, "url", url);
    }

    // ---- the app's ad placements
    /** An event of an app placement rather than of one ad, such as a list slot reached or an ad card shown. */
    public static void trackPlacement(String event, String originId) {
        // Placement rows use the ad type "placement" and carry only the origin id.
        record(event, null, "placement", false, "origin_id", originId);
    }

    /**
     * Writes one event row. Its key is the time in milliseconds, moved on by one when two events
     * fall in the same millisecond, so no event replaces another.
     */
    private static void record(String event, AdContent ad, String adType, boolean error, String... extras) {
        JsonObject json = new JsonObject();
        json.addProperty("event", event);
        // With Gson, a null value is written as a JSON null rather than left out.
        json.addProperty("ad_type", adType);
        // The ad's identifying fields are added only when an ad is given.
        if (ad != null) {
            json.addProperty("unitid", ad.unitid);
            json.addProperty("req_id", ad.reqId);
            json.addProperty("creative_id", ad.creativeId);
            json.addProperty("show_type", ad.showType);
        }
        // Extras are read as key/value pairs, and a trailing key without a value is dropped. For
        // example, three extras store only the first pair.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            json.addProperty(extras[i], extras[i + 1]);
        }
        // The key is the later of the clock and the last key plus one. If the last key was 1000
        // and the clock reads 1000, the key is 1001, and the next call in that millisecond gets
        // 1002. Keys keep rising even if the clock steps back.
        long index = LAST_INDEX.updateAndGet(last -> Math.max(System.currentTimeMillis(), last + 1));
        LocalCache row = new LocalCache(index, json.toString(), error);
        // The row is built on the caller's thread, and only the database insert runs on the
        // worker.
        SdkExecutors.executor.execute(() -> StatisticsDataBase.getInstance().getLocalCacheDao().insert(row));
    }
}

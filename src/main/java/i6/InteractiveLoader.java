/*
 * Fetches one ad for a floating interactive view from the ad server and reuses it until the cache
 * time runs out. setAdUnitId starts the first load. Requests run on the SDK executor, and the
 * result is posted back to the main thread, where the cache, the timestamp, the view and the
 * listener are updated.
 */
package i6;

import android.content.Context;
import android.os.SystemClock;

import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InteractiveView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adserver.AdServer;
import yh.InteractiveListener;

/**
 * Loads the ad of a floating interactive view from the ad server. A loaded ad is shown again,
 * without a request, until the cache time passes.
 */
public class InteractiveLoader {
    private final InteractiveView view;
    private String unitId;
    private InteractiveListener listener;
    private long cacheTime;
    private AdContent cached;
    private long loadedAt;

    public InteractiveLoader(Context context, InteractiveView view) {
        this.view = view;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
        load();
    }

    public void setAdListener(InteractiveListener listener) {
        this.listener = listener;
    }

    /**
     * The default is 0, which makes every load send a request. Set it before setAdUnitId, because
     * that call loads at once.
     */
    public void setCacheTime(long timeInMillis) {
        this.cacheTime = timeInMillis;
    }

    public void load() {
        if (unitId == null) {
            return;
        }
        // elapsedRealtime keeps counting through sleep and ignores clock changes. For example,
        // with cacheTime 60000, an ad loaded 30 s ago is bound again without a request.
        if (cached != null && SystemClock.elapsedRealtime() - loadedAt < cacheTime) {
            view.bindAd(cached);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("unitid", unitId);
        params.put("count", "1");
        SdkExecutors.executor.execute(() -> {
            List<AdContent> ads = AdServer.request(params);
            SdkExecutors.mainHandler().post(() -> {
                // An empty answer clears the cache and null is still passed to the view. loadedAt
                // is reset either way, and the listener hears only of a real ad.
                cached = ads.isEmpty() ? null : ads.get(0);
                loadedAt = SystemClock.elapsedRealtime();
                view.bindAd(cached);
                if (cached != null && listener != null) {
                    listener.onAdLoaded();
                }
            });
        });
    }

    /** Loads a new ad whatever the cache holds. */
    public void reload() {
        cached = null;
        load();
    }

    public void dismiss() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void reportImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    public void reportError(int code, String message) {
        if (listener != null) {
            listener.onAdFailed(code, message);
        }
    }
}

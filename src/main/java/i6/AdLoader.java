package i6;

import android.content.Context;

import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.BannerAdView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adserver.AdServer;
import yh.AdListener3;

/**
 * Loads the ads of one banner from the ad server and shows them in it. The first ad also attaches
 * the banner's container; when the banner resets a shown ad (its refresh), the next ad is loaded.
 */
public class AdLoader {
    private final BannerAdView banner;
    private String unitId;
    private AdListener3 adListener;
    private int generation;
    private boolean shown;
    private boolean attaching;
    private boolean destroyed;

    public AdLoader(Context context, BannerAdView banner) {
        this.banner = banner;
    }

    /** Sets the banner's unit and loads its first ad. */
    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
        loadAd();
    }

    public void setAdListener(AdListener3 listener) {
        this.adListener = listener;
    }

    public void setListener(AdListener3 listener) {
        setAdListener(listener);
    }

    public void loadAd() {
        if (destroyed || unitId == null) {
            return;
        }
        final int request = ++generation;
        Map<String, String> params = new HashMap<>();
        params.put("unitid", unitId);
        params.put("count", "1");
        SdkExecutors.executor.execute(() -> {
            List<AdContent> ads = AdServer.request(params);
            SdkExecutors.mainHandler().post(() -> {
                if (request == generation && !destroyed) {
                    deliver(ads.isEmpty() ? null : ads.get(0));
                }
            });
        });
    }

    private void deliver(AdContent ad) {
        if (ad == null) {
            reportError(4002, "No Ads");
            return;
        }
        banner.bindAd(ad);
        if (!shown) {
            attaching = true;
            banner.resetView();
            attaching = false;
        }
        shown = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Drops a request in flight; a reset of a shown ad loads the next one. */
    public void cancel() {
        generation++;
        if (shown && !attaching) {
            loadAd();
        }
    }

    public void reportImpression() {
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    public void reportError(int code, String message) {
        if (adListener != null) {
            adListener.onAdFailed(code, message);
        }
    }

    public void destroy() {
        destroyed = true;
        generation++;
        adListener = null;
    }
}

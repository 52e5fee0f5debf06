package cache;

import com.torrono.sdk.response.AdContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's loaded ads waiting to be shown, by ad unit. */
public final class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, List<AdContent>> ads = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void put(AdContent ad) {
        ads.computeIfAbsent(ad.unitid, k -> new ArrayList<>()).add(ad);
    }

    /** The oldest cached ad of the unit, taken out of the cache; null when there is none. */
    public AdContent take(String unitId) {
        List<AdContent> list = ads.get(unitId);
        return list == null || list.isEmpty() ? null : list.remove(0);
    }

    /** A splash ad came without its splash settings: the unit's cached ads are dropped, so the next show loads afresh. */
    public void onSplashInfoMissing(String unitId) {
        if (unitId != null) {
            ads.remove(unitId);
        }
    }
}

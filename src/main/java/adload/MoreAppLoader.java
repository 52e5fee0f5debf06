package adload;

import android.content.Context;

import com.torrono.sdk.SdkExecutors;
import com.torrono.sdk.response.AdContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adserver.AdServer;

/**
 * Asks the ad server for more ads to offer around a shown one (more apps, exit ads). The answer
 * comes back on the main thread.
 */
public class MoreAppLoader {

    public interface Callback {
        void onLoaded(List<AdContent> ads);
    }

    private final String unitId;
    private final String adType;

    public MoreAppLoader(Context context, String unitId, String adType) {
        this.unitId = unitId;
        this.adType = adType;
    }

    public void load(Map<String, String> params, Callback callback) {
        Map<String, String> request = new HashMap<>(params);
        request.put("unitid", unitId);
        request.put("more_for", adType);
        SdkExecutors.executor.execute(() -> {
            List<AdContent> ads = AdServer.request(request);
            SdkExecutors.mainHandler().post(() -> callback.onLoaded(ads));
        });
    }
}

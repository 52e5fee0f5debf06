package adload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.AdListener;

/** The listeners of the full-screen ads being shown, by the ad's listener id. */
public class AdRegistry {
    public static final Map<String, AdListener> listeners = new ConcurrentHashMap<>();

    protected AdRegistry() {
    }
}

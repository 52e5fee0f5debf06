package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.RewardCallback;

/** The callbacks of the rewarded ads being shown, by the ad's listener id. */
public final class RewardedListenerRegistry {
    public static final Map<String, RewardCallback> listeners = new ConcurrentHashMap<>();

    private RewardedListenerRegistry() {
    }
}

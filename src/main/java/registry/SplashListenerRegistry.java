package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.SplashAdCallback;

/** The callbacks of the splash ads being shown, by ad unit. */
public final class SplashListenerRegistry {
    public static final Map<String, SplashAdCallback> listeners = new ConcurrentHashMap<>();

    private SplashListenerRegistry() {
    }
}

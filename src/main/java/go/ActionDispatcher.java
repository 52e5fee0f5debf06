package go;

import android.content.Context;

import com.torrono.sdk.SdkExecutors;

import java.util.HashMap;
import java.util.Map;

import adserver.AdServer;

/** Sends a user action on an ad (such as closing an interactive ad) to the ad server. */
public final class ActionDispatcher {
    private ActionDispatcher() {
    }

    public static void dispatch(Context context, Map<String, String> params) {
        Map<String, String> copy = new HashMap<>(params);
        SdkExecutors.executor.execute(() -> AdServer.action(copy));
    }
}

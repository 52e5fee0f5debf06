/*
 * Keeps one process-wide set of ad pages keyed by request id, and a list of data listeners.
 * prepare creates and loads a page for a request id it has not seen; get returns that page later,
 * and remove drops it, destroying it unless a view still holds it. notifyListeners passes each
 * change to every registered listener.
 */
package interactive;

import android.content.Context;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InteractiveWebView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import event.DataListener;
import weblistener.WebLoadListener;

/**
 * The pages of interactive ads, loaded ahead of the click by the ad's request id, and the
 * listeners of the SDK's data (its download list).
 */
public class InteractiveManager {
    private static final InteractiveManager INSTANCE = new InteractiveManager();
    private final Map<String, InteractiveWebView> pages = new ConcurrentHashMap<>();
    private final List<DataListener> listeners = new CopyOnWriteArrayList<>();

    protected InteractiveManager() {
    }

    public static InteractiveManager getInstance() {
        return INSTANCE;
    }

    /** Loads the ad's page, once per request id; the listener hears how it loads. */
    public void prepare(Context context, AdContent ad, WebLoadListener listener) {
        // The map takes no null key, so ad.reqId must be set.
        InteractiveWebView page = pages.get(ad.reqId);
        boolean created = page == null;
        if (created) {
            page = new InteractiveWebView(context.getApplicationContext(), ad);
            pages.put(ad.reqId, page);
        }
        // This is set on every call, so preparing the same id again replaces its listener.
        page.setWebLoadListener(listener);
        if (created) {
            // A page that is already known is not loaded again.
            page.loadUrl(ad.link);
        }
    }

    public InteractiveWebView get(String reqId) {
        // Null is answered here because the map rejects null keys.
        return reqId == null ? null : pages.get(reqId);
    }

    public InteractiveWebView getWebView(String reqId) {
        return get(reqId);
    }

    public void remove(String reqId) {
        InteractiveWebView page = reqId == null ? null : pages.remove(reqId);
        // A page still attached to a parent leaves the map but is not destroyed.
        if (page != null && page.getParent() == null) {
            page.destroy();
        }
    }

    public void addListener(DataListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DataListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(String action, String id, String value) {
        // The loop walks a snapshot, so listeners may add or remove listeners during a call.
        for (DataListener listener : listeners) {
            listener.onDataChanged(action, id, value);
        }
    }
}

package webclient;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrono.sdk.response.AdContent;

import tp.ClickTracker;

/**
 * The web client of an HTML ad. A link tapped in the ad is its click: it opens the link, stops
 * the view's refresh and runs the view's click follow-up. A finished page starts the ad.
 */
public class AdWebClient extends WebViewClient {

    public static final String BASE_URL = "https://ads.torrono.invalid/";

    /** What the view that shows the page does when the page starts. */
    public interface MediaStateListener {
        default void onAdStart() {
            onResume();
        }

        default void onResume() {
        }
    }

    private final AdContent adContent;
    private final Context context;
    private final String adType;
    private final Runnable onClick;
    private final Handler handler;
    private final Runnable refreshTask;
    private final MediaStateListener listener;

    public AdWebClient(AdContent adContent, Context context, String adType, Runnable onClick, Handler handler,
            Runnable refreshTask, MediaStateListener listener) {
        this.adContent = adContent;
        this.context = context;
        this.adType = adType;
        this.onClick = onClick;
        this.handler = handler;
        this.refreshTask = refreshTask;
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        new ClickTracker(context, "0", adType).open(adContent, url);
        if (onClick != null) {
            onClick.run();
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onAdStart();
        }
    }
}

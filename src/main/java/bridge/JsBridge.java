package bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.torrono.sdk.response.AdContent;

import entity.BaseAdItem;
import manager.ColorCycleDrawable;

/** What an interactive ad page may ask of the app, as "sdk_browser" in its script. */
public class JsBridge {
    private final WebView webView;
    private final AdContent adContent;

    public JsBridge(WebView webView, AdContent adContent) {
        this.webView = webView;
        this.adContent = adContent;
    }

    /** Lists an app download the page asked for. */
    @JavascriptInterface
    public void addTask(String name, String url, String id, String icon, long size, String pkg, String extra) {
        ColorCycleDrawable.getInstance().add(new BaseAdItem(id, url, name.isEmpty() ? url : name, icon, size, pkg, extra));
    }
}

package ze;

import android.content.Context;
import android.os.Handler;

import com.torrono.sdk.response.AdContent;

/** The HTML ad web client under the name the banner uses. */
public final class AdWebClient extends webclient.AdWebClient {

    public static final String baseUrl = BASE_URL;

    public AdWebClient(AdContent adContent, Context context, String adType, Runnable onClick, Handler handler,
            Runnable refreshTask, MediaStateListener listener) {
        super(adContent, context, adType, onClick, handler, refreshTask, listener);
    }
}

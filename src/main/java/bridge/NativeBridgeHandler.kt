package bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/** The object a web page calls as its JS bridge; its tap() runs [onTap] on the main thread. */
class NativeBridgeHandler(private val onTap: () -> Unit) {

    @JavascriptInterface
    fun tap() {
        Handler(Looper.getMainLooper()).post(onTap)
    }
}

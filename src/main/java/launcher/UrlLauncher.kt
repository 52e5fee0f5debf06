package launcher

import android.content.Context
import android.content.Intent
import com.altezo.official.module.deeplink_impl.browser.InternalBrowserActivity

/** Opens a web page in the app's browser. */
object UrlLauncher {

    fun open(context: Context, url: String?, from: String) {
        if (!url.isNullOrBlank()) InternalBrowserActivity.start(context, url, from)
    }
}

/** Whether an activity on the device takes an intent. */
object IntentResolver {

    fun canHandle(context: Context, intent: Intent): Boolean = intent.resolveActivity(context.packageManager) != null
}

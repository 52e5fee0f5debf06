package deeplink

import android.content.Intent

/** An activity that in-app links can navigate in. */
interface DeepLinkHost {

    /** Navigates to the link's target; false when this host cannot do it now. */
    fun handleDeepLinkNavigation(navIntent: Intent): Boolean = false
}

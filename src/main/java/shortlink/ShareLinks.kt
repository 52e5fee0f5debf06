package shortlink

import android.net.Uri
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.config_interface.ConfigHolder

/** Whether shared links go through the short-link service: the remote config's "share" section, `short_link`. */
object ShareEligibility {
    fun isEligible(): Boolean = ConfigHolder.Instance.getManager().getBoolean("share", "short_link", false)
}

/** The link a page shares, marked with the page it was shared from. */
object ShareLinkBuilder {
    fun build(link: String, transmit: IBuriedPointTransmit): String =
        Uri.parse(link).buildUpon().appendQueryParameter("share_from", transmit.from).build().toString()
}

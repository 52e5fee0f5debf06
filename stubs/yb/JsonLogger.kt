// Stand-in for the video site's data core (the site's data client): the language and country it
// asks the site's pages in, those of the device.
package yb

import java.util.Locale

object JsonLogger {

    @JvmStatic
    fun languageCode(): String = Locale.getDefault().language

    @JvmStatic
    fun countryCode(): String = Locale.getDefault().country
}

package aox

import android.net.Uri

/** Finds the app link in a web page's link: a link of a scheme other than the web's opens an app. */
class SchemeUrlResolver {
    fun resolve(url: String?): String? {
        val scheme = url?.let { Uri.parse(it).scheme } ?: return null
        return if (scheme == "http" || scheme == "https") null else url
    }
}

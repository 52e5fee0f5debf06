// Stand-in for the video site's data extractor: the site is outside this program; starting the
// extractor only marks it ready.
package yb

/** Starts the video-site data extractor, after the data core. */
object ExtractorInitializer {

    @Volatile
    var ready = false
        private set

    @JvmStatic
    fun initialize() {
        ready = true
    }
}

// Stand-in for the video site's data core (the site's data client): the site is outside this
// program; starting the core only marks it ready.
package yb

/** Starts the video-site data core. */
object CoreInitializer {

    @Volatile
    var ready = false
        private set

    @JvmStatic
    fun initialize() {
        ready = true
    }
}

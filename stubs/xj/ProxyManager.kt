// Stand-in for the ad SDK's video caching proxy (a local HTTP server outside this program's
// reach): videos play from their own address.
package xj

class ProxyManager {
    /** The address the player should read the video from. */
    fun proxy(url: String, cache: Boolean): String = url
}

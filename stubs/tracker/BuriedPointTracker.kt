// Stand-in for the analytics SDK's event tracker: the analytics host is outside this program, so
// the tracker keeps to the device and sends nothing.
package tracker

/** The analytics tracker, started once by the analytics module. */
class BuriedPointTracker {

    @Volatile
    var started = false
        private set

    fun start() {
        started = true
    }

    companion object {
        @JvmStatic
        val instance = BuriedPointTracker()
    }
}

// Stand-in for the ad layer's manager (the ad server and networks are outside this program): the
// manager the ad layer made last, until it is released.
package com.altezo.official.ad.ad_interface

class AdManager {

    init {
        current = this
    }

    /** Frees the manager's ads; it stops being the current one. */
    fun release() {
        if (current === this) current = null
    }

    companion object {
        @Volatile
        private var current: AdManager? = null

        @JvmStatic
        fun current(): AdManager? = current
    }
}

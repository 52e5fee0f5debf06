// Stand-in for the analytics manager (the analytics host is outside this program): init() starts
// the session and nothing is sent.
package com.altezo.official.buried_point_interface

object BuriedPointManager {

    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun init() {
        initialized = true
    }
}

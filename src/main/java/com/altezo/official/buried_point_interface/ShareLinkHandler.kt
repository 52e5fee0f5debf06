package com.altezo.official.buried_point_interface

import alp.DebugValue

/** Analytics limits. */
object ShareLinkHandler {
    /** The size floor, in M, of what analytics keeps on the device. */
    class FloorConfig private constructor() {
        private val stored = DebugValue("analytics_floor", 50)

        var floor: Int
            get() = stored.get()
            set(value) = stored.set(value)

        companion object {
            private val instance = FloorConfig()

            fun get() = instance
        }
    }
}

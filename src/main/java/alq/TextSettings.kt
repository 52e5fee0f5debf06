package alq

import alp.DebugValue

/** Text settings the user writes in. */
object TextSettings {
    /** The user's name. */
    object Store {
        private val name = DebugValue("name", "")
        fun get(): DebugValue<String>? = name
    }
}

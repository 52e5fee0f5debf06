package primacheck

import aur.AppHolder

/** Whether this install is the Prima (debug) package. */
class PrimaChecker {
    fun check(): Boolean = AppHolder.getContext().packageName.endsWith(".prima")
}

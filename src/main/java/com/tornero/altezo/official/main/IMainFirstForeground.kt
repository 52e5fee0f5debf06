/*
 * Gives implementers the key "MainActivity" and backs processFirst with the companion's
 * isMainProcessFirst, which starts true until some implementer assigns it.
 */
package com.tornero.altezo.official.main

import com.altezo.official.util.IFirstForeground

interface IMainFirstForeground : IFirstForeground {

    override val firstForegroundKey: String
        get() = "MainActivity"

    // Shared across all implementations through the companion.
    override var processFirst: Boolean
        get() = Companion.isMainProcessFirst
        set(value) {
            Companion.isMainProcessFirst = value
        }

    companion object {
        var isMainProcessFirst = true
    }
}

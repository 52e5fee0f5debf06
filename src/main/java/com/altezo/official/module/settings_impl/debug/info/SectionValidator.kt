/*
 * Accepts section ids 1 through 12 inclusive; 0 and 13 fail.
 */
package com.altezo.official.module.settings_impl.debug.info

internal val SectionValidator = {
    value: Int -> value in 1..12
}
